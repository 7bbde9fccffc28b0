/*
 * Supplies a MobileOAuth the same way the MobileAPI factory does. get resolves an OkHttpClient, a
 * Gson and a Prefs from the held providers on each call and passes them to
 * ApplicationModule.provideMobileOAuth via the static helper. No instance is kept here, so
 * repeated get calls invoke the module method again.
 */
package com.raldarel.android.senukai.dagger;

import com.google.gson.Gson;
import com.raldarel.android.senukai.services.MobileOAuth;
import com.raldarel.android.senukai.utils.Prefs;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideMobileOAuthFactory implements Provider<MobileOAuth> {
  public final ApplicationModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Prefs> prefsProvider;

  public ApplicationModule_ProvideMobileOAuthFactory(ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MobileOAuth get() {
    // All three provider calls run before the module method, so if any of them throws,
    // provideMobileOAuth is never reached.
    return provideMobileOAuth(module, okHttpClientProvider.get(), gsonProvider.get(), prefsProvider.get());
  }

  public static ApplicationModule_ProvideMobileOAuthFactory create(ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<Prefs> prefsProvider) {
    return new ApplicationModule_ProvideMobileOAuthFactory(module, okHttpClientProvider, gsonProvider, prefsProvider);
  }

  public static MobileOAuth provideMobileOAuth(ApplicationModule instance, OkHttpClient okHttpClient, Gson gson, Prefs prefs) {
    // A null result becomes a NullPointerException with this message instead of being handed on.
    return Objects.requireNonNull(instance.provideMobileOAuth(okHttpClient, gson, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
