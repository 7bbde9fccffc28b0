/*
 * Builds an AddressRetryStrategy from the module each time get() runs. get() first asks the
 * RetryUnauthorized provider for its value, then passes that value to the static method, which
 * calls the module and rejects null. A null module is not checked at construction and fails only
 * when get() runs.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.services.retry.AddressRetryStrategy;
import com.raldarel.android.senukai.services.retry.RetryUnauthorized;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAddressRetryStrategyFactory implements Provider<AddressRetryStrategy> {
  public final ApplicationModule module;

  /**
   * Resolved lazily: its get() runs only when this factory's get() runs, once per call.
   */
  public final Provider<RetryUnauthorized> retryUnauthorizedProvider;

  public ApplicationModule_ProvideAddressRetryStrategyFactory(ApplicationModule module, Provider<RetryUnauthorized> retryUnauthorizedProvider) {
    this.module = module;
    this.retryUnauthorizedProvider = retryUnauthorizedProvider;
  }

  @Override
  public AddressRetryStrategy get() {
    return provideAddressRetryStrategy(module, retryUnauthorizedProvider.get());
  }

  public static ApplicationModule_ProvideAddressRetryStrategyFactory create(ApplicationModule module, Provider<RetryUnauthorized> retryUnauthorizedProvider) {
    return new ApplicationModule_ProvideAddressRetryStrategyFactory(module, retryUnauthorizedProvider);
  }

  public static AddressRetryStrategy provideAddressRetryStrategy(ApplicationModule instance, RetryUnauthorized retryUnauthorized) {
    // Throws NullPointerException with this message when the module returns null.
    return Objects.requireNonNull(instance.provideAddressRetryStrategy(retryUnauthorized), "Cannot return null from a non-@Nullable @Provides method");
  }
}
