/*
 * Supplies the CacheInterceptor built by ApplicationModule; get() and the static
 * provideCacheInterceptor both end in the same module call.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.services.CacheInterceptor;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCacheInterceptorFactory implements Provider<CacheInterceptor> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideCacheInterceptorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CacheInterceptor get() {
    return provideCacheInterceptor(module);
  }

  public static ApplicationModule_ProvideCacheInterceptorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCacheInterceptorFactory(module);
  }

  public static CacheInterceptor provideCacheInterceptor(ApplicationModule instance) {
    // A null from the module is not passed on: requireNonNull throws NullPointerException with
    // this message instead.
    return Objects.requireNonNull(instance.provideCacheInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
