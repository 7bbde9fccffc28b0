/*
 * Registers a Google Play services API named "GoogleAuthService.API" and wraps it in a GoogleApi
 * client with no options. The static block builds the shared API descriptor from an
 * AuthClientBuilder and a fresh client key, and also creates a tagged logger.
 */
package auth.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import logging.TaggedLogger;

public final class AuthApiClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        AuthClientBuilder authClientBuilder = new AuthClientBuilder();
        API = new Api<>("GoogleAuthService.API", authClientBuilder, clientKey);
        LOGGER = new TaggedLogger("Auth", new String[]{"GoogleAuthServiceClient"});
    }
    public static final Api<Api.ApiOptions.NoOptions> API;
    public static final TaggedLogger LOGGER;

    /**
     * Each instance binds the shared API descriptor to the given context, with no options and the
     * default GoogleApi settings.
     */
    public AuthApiClient(@NonNull Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

}
