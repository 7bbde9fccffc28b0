/*
 * Supplies the OfflineCacheInterceptor by calling
 * ApplicationModule.provideOfflineCacheInterceptor. That method takes no dependencies, so the
 * module is the only state held, and each get call asks the module again.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.services.OfflineCacheInterceptor;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideOfflineCacheInterceptorFactory implements Provider<OfflineCacheInterceptor> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideOfflineCacheInterceptorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OfflineCacheInterceptor get() {
    return provideOfflineCacheInterceptor(module);
  }

  public static ApplicationModule_ProvideOfflineCacheInterceptorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideOfflineCacheInterceptorFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with the given message.
   */
  public static OfflineCacheInterceptor provideOfflineCacheInterceptor(ApplicationModule instance) {
    return Objects.requireNonNull(instance.provideOfflineCacheInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
