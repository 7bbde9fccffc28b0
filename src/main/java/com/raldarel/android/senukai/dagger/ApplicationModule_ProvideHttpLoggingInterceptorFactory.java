/*
 * Supplies the OkHttp HttpLoggingInterceptor built by ApplicationModule; each get() calls
 * provideHttpLoggingInterceptor again through the static method.
 */
package com.raldarel.android.senukai.dagger;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApplicationModule_ProvideHttpLoggingInterceptorFactory implements Provider<HttpLoggingInterceptor> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideHttpLoggingInterceptorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static ApplicationModule_ProvideHttpLoggingInterceptorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(ApplicationModule instance) {
    // A null interceptor from the module throws NullPointerException with this message.
    return Objects.requireNonNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
