/*
 * Builds the OkHttpClient from a Cache and five interceptors. get resolves each dependency from
 * its provider in constructor order: cache, logging, offline cache, cache, exception parse,
 * header. It then passes them to ApplicationModule.provideOkHttpClient, which decides how they are
 * attached to the client. The MobileAPI, MobileOAuth and RetailApi factories in this package each
 * take an OkHttpClient provider as input.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.services.CacheInterceptor;
import com.raldarel.android.senukai.services.ExceptionParseInterceptor;
import com.raldarel.android.senukai.services.HeaderInterceptor;
import com.raldarel.android.senukai.services.OfflineCacheInterceptor;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApplicationModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  public final ApplicationModule module;

  public final Provider<Cache> cacheProvider;

  public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public final Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider;

  public final Provider<CacheInterceptor> cacheInterceptorProvider;

  public final Provider<ExceptionParseInterceptor> exceptionParseInterceptorProvider;

  public final Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Every provider has a distinct generic type, so passing two of them in swapped positions fails
   * to compile rather than silently miswiring the client.
   */
  public ApplicationModule_ProvideOkHttpClientFactory(ApplicationModule module, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider, Provider<CacheInterceptor> cacheInterceptorProvider, Provider<ExceptionParseInterceptor> exceptionParseInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.offlineCacheInterceptorProvider = offlineCacheInterceptorProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.exceptionParseInterceptorProvider = exceptionParseInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every dependency is resolved anew on each call and no client is stored here. Each get
    // therefore returns whatever the module method builds from the values the providers give at
    // that moment.
    return provideOkHttpClient(module, cacheProvider.get(), httpLoggingInterceptorProvider.get(), offlineCacheInterceptorProvider.get(), cacheInterceptorProvider.get(), exceptionParseInterceptorProvider.get(), headerInterceptorProvider.get());
  }

  public static ApplicationModule_ProvideOkHttpClientFactory create(ApplicationModule module, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider, Provider<CacheInterceptor> cacheInterceptorProvider, Provider<ExceptionParseInterceptor> exceptionParseInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new ApplicationModule_ProvideOkHttpClientFactory(module, cacheProvider, httpLoggingInterceptorProvider, offlineCacheInterceptorProvider, cacheInterceptorProvider, exceptionParseInterceptorProvider, headerInterceptorProvider);
  }

  /**
   * Usable directly with already resolved objects. A null client from the module method is turned
   * into a NullPointerException with this message.
   */
  public static OkHttpClient provideOkHttpClient(ApplicationModule instance, Cache cache, HttpLoggingInterceptor httpLoggingInterceptor, OfflineCacheInterceptor offlineCacheInterceptor, CacheInterceptor cacheInterceptor, ExceptionParseInterceptor exceptionParseInterceptor, HeaderInterceptor headerInterceptor) {
    return Objects.requireNonNull(instance.provideOkHttpClient(cache, httpLoggingInterceptor, offlineCacheInterceptor, cacheInterceptor, exceptionParseInterceptor, headerInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
