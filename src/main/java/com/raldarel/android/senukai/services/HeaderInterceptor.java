/*
 * Adds an Accept-Language header from the saved language code to every outgoing request, plus an
 * Authorization header of the form "Bearer <token>" whenever an access token is stored.
 */
package com.raldarel.android.senukai.services;

import com.raldarel.android.senukai.utils.Prefs;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

  public final Prefs prefs;

  public HeaderInterceptor(Prefs prefs) {
    this.prefs = prefs;
  }

  private String getAuthHeader() {
    return prefs.getAccessToken() == null
        ? null
        : "Bearer " + prefs.getAccessToken();
  }

  @Override public Response intercept(Interceptor.Chain chain) throws IOException {
    String localeCode = prefs.getSelectedLanguageCode();
    // The builder keeps the URL, method, body and tags, so only the headers differ from the
    // incoming request.
    Request.Builder builder = chain.request().newBuilder();
    // addHeader appends rather than replaces, so a header already set on the request ends up with
    // two values; OkHttp rejects a null language code here.
    builder.addHeader("Accept-Language", localeCode);

    if (getAuthHeader() != null) {
      builder.addHeader("Authorization", getAuthHeader());
    }

    return chain.proceed(builder.build());
  }
}
