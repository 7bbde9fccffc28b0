/*
 * Rewrites the response to every GET whose path is in CacheHelper.cachedPaths so it carries
 * Cache-Control max-age=300, replacing any value the server sent; this lets an HTTP cache keep it
 * for five minutes, and other responses pass through unchanged.
 */
package com.raldarel.android.senukai.services;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Cache GET requests for future offline use.
 */
public class CacheInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Response response = chain.proceed(request);

    if (CacheHelper.mayHaveCache(request)) {
      Response.Builder responseBuilder = response.newBuilder();
      // max age of 5 minutes
      CacheControl cacheControl = new CacheControl.Builder().maxAge(5, TimeUnit.MINUTES).build();
      responseBuilder.header("Cache-Control", cacheControl.toString());
      response = responseBuilder.build();
    }

    return response;
  }
}
