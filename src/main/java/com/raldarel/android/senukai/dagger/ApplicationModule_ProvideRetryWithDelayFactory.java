/*
 * Provides RetryWithDelay by calling ApplicationModule.provideRetryWithDelay, which needs no
 * further dependencies. get() and the static method both reach the module, and a null result fails
 * with a NullPointerException.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.services.retry.RetryWithDelay;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRetryWithDelayFactory implements Provider<RetryWithDelay> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideRetryWithDelayFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RetryWithDelay get() {
    // Each get() calls the module again, so any reuse of one RetryWithDelay comes from the module
    // method or the provider's scope.
    return provideRetryWithDelay(module);
  }

  public static ApplicationModule_ProvideRetryWithDelayFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRetryWithDelayFactory(module);
  }

  public static RetryWithDelay provideRetryWithDelay(ApplicationModule instance) {
    return Objects.requireNonNull(instance.provideRetryWithDelay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
