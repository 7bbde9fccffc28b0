/*
 * Hands out the ExceptionParseInterceptor supplied by ApplicationModule, with no inputs; every
 * get() calls the module again through the static method.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.services.ExceptionParseInterceptor;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideExceptionParseInterceptorFactory implements Provider<ExceptionParseInterceptor> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideExceptionParseInterceptorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ExceptionParseInterceptor get() {
    return provideExceptionParseInterceptor(module);
  }

  public static ApplicationModule_ProvideExceptionParseInterceptorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideExceptionParseInterceptorFactory(module);
  }

  public static ExceptionParseInterceptor provideExceptionParseInterceptor(ApplicationModule instance) {
    // If the module returns null, requireNonNull throws NullPointerException with this message
    // instead of passing null on.
    return Objects.requireNonNull(instance.provideExceptionParseInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
