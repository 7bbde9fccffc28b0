/*
 * Provides UserRetryStrategy by passing a RetryUnauthorized to
 * ApplicationModule.provideUserRetryStrategy. That RetryUnauthorized may come from
 * ApplicationModule_ProvideRetryUnauthorizedFactory. In that case one get() here also fetches a
 * MobileOAuth, Prefs and RetryWithDelay. A null result from the module throws
 * NullPointerException.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.services.retry.RetryUnauthorized;
import com.raldarel.android.senukai.services.retry.UserRetryStrategy;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserRetryStrategyFactory implements Provider<UserRetryStrategy> {
  public final ApplicationModule module;

  public final Provider<RetryUnauthorized> retryUnauthorizedProvider;

  public ApplicationModule_ProvideUserRetryStrategyFactory(ApplicationModule module, Provider<RetryUnauthorized> retryUnauthorizedProvider) {
    this.module = module;
    this.retryUnauthorizedProvider = retryUnauthorizedProvider;
  }

  @Override
  public UserRetryStrategy get() {
    // The retryUnauthorized dependency is resolved first. A failure there stops the call before
    // the module method runs.
    return provideUserRetryStrategy(module, retryUnauthorizedProvider.get());
  }

  public static ApplicationModule_ProvideUserRetryStrategyFactory create(ApplicationModule module, Provider<RetryUnauthorized> retryUnauthorizedProvider) {
    return new ApplicationModule_ProvideUserRetryStrategyFactory(module, retryUnauthorizedProvider);
  }

  public static UserRetryStrategy provideUserRetryStrategy(ApplicationModule instance, RetryUnauthorized retryUnauthorized) {
    // The static form lets callers supply their own RetryUnauthorized while keeping the same null
    // check as get().
    return Objects.requireNonNull(instance.provideUserRetryStrategy(retryUnauthorized), "Cannot return null from a non-@Nullable @Provides method");
  }
}
