package com.raldarel.android.senukai.services;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import lf.a0_2;
import lf.d_2;
import lf.e0_2;
import lf.v_2;

/**
 * Cache GET requests for future offline use.
 */
public class CacheInterceptor implements v_2 {
  @Override
  public e0_2 intercept(v_2.a_2 chain) throws IOException {
    a0_2 request = chain.request();
    // The request is sent unchanged; only the response gets the Cache-Control value built here,
    // and only for paths that pass mayHaveCache.
    e0_2 response = chain.a(request);

    if (CacheHelper.mayHaveCache(request)) {
      e0_2.a_2 responseBuilder = new e0_2.a_2(response);
      d_2.a_2 cacheControlBuilder = new d_2.a_2();
      // max age of 5 minutes, clamped to int range
      long maxAgeSeconds = TimeUnit.MINUTES.toSeconds(5);
      // 5 minutes gives 300 seconds, far inside int range; the clamp only matters past
      // Integer.MAX_VALUE seconds, about 68 years.
      cacheControlBuilder.c = maxAgeSeconds <= Integer.MAX_VALUE ? (int) maxAgeSeconds : Integer.MAX_VALUE;
      responseBuilder.d("Cache-Control", cacheControlBuilder.a().toString());
      response = responseBuilder.a();
    }

    return response;
  }
}
