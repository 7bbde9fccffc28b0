/*
 * Lets cached scanner responses be used without a connection. When the device has no network and
 * the request is a GET to a path in CacheHelper.stalePaths, the request asks the cache to accept a
 * response up to one day past its freshness; otherwise the request passes through unchanged.
 */
package com.raldarel.android.senukai.services;

import android.content.Context;

import com.raldarel.android.senukai.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * To make sure offline content is shown.
 */
public class OfflineCacheInterceptor implements Interceptor {
  public final Context context;

  public OfflineCacheInterceptor(Context context) {
    this.context = context;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();

    if (!Utils.isNetworkAvailable(context) && CacheHelper.mayBeStale(request)) {
      // accept cached responses up to one day stale
      CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
      cacheControlBuilder.maxStale(1, TimeUnit.DAYS);
      CacheControl cacheControl = cacheControlBuilder.build();

      request = request.newBuilder().cacheControl(cacheControl).build();
    }

    return chain.proceed(request);
  }
}
