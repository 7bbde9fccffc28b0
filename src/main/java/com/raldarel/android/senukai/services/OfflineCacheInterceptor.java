package com.raldarel.android.senukai.services;

import android.content.Context;

import com.raldarel.android.senukai.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import lf.a0_2;
import lf.d_2;
import lf.e0_2;
import lf.v_2;

/**
 * To make sure offline content is shown.
 */
public class OfflineCacheInterceptor implements v_2 {
  public final Context context;

  /**
   * The context is used only for the network check.
   */
  public OfflineCacheInterceptor(Context context) {
    this.context = context;
  }

  @Override
  public e0_2 intercept(v_2.a_2 chain) throws IOException {
    a0_2 request = chain.request();

    // Only when offline and the request passes mayBeStale; otherwise the request passes through
    // unchanged.
    if (!Utils.isNetworkAvailable(context) && CacheHelper.mayBeStale(request)) {
      // accept cached responses up to one day stale
      d_2.a_2 cacheControlBuilder = new d_2.a_2();
      cacheControlBuilder.b(1, TimeUnit.DAYS);
      d_2 cacheControl = cacheControlBuilder.a();

      request = new a0_2.a_2(request).b(cacheControl).a();
    }

    return chain.a(request);
  }
}
