/*
 * Provides the OkHttp Cache from ApplicationModule, calling provideCache on every get() and
 * keeping no stored copy in this class.
 */
package com.raldarel.android.senukai.dagger;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApplicationModule_ProvideCacheFactory implements Provider<Cache> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideCacheFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideCache(module);
  }

  public static ApplicationModule_ProvideCacheFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCacheFactory(module);
  }

  public static Cache provideCache(ApplicationModule instance) {
    // A null cache from the module is turned into a NullPointerException here.
    return Objects.requireNonNull(instance.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
