/*
 * Provides ScannerRetryStrategy by passing a RetryWithDelay from its provider to
 * ApplicationModule.provideScannerRetryStrategy. The retry-with-delay object is fetched when get()
 * runs, not when the factory is built. This lets the factory be created before that dependency can
 * be resolved. A null from the module throws a NullPointerException.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.services.retry.RetryWithDelay;
import com.raldarel.android.senukai.services.retry.ScannerRetryStrategy;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideScannerRetryStrategyFactory implements Provider<ScannerRetryStrategy> {
  public final ApplicationModule module;

  public final Provider<RetryWithDelay> retryWithDelayProvider;

  public ApplicationModule_ProvideScannerRetryStrategyFactory(ApplicationModule module, Provider<RetryWithDelay> retryWithDelayProvider) {
    this.module = module;
    this.retryWithDelayProvider = retryWithDelayProvider;
  }

  @Override
  public ScannerRetryStrategy get() {
    // If retryWithDelayProvider throws, the module method is never reached and no strategy is
    // built.
    return provideScannerRetryStrategy(module, retryWithDelayProvider.get());
  }

  public static ApplicationModule_ProvideScannerRetryStrategyFactory create(ApplicationModule module, Provider<RetryWithDelay> retryWithDelayProvider) {
    return new ApplicationModule_ProvideScannerRetryStrategyFactory(module, retryWithDelayProvider);
  }

  public static ScannerRetryStrategy provideScannerRetryStrategy(ApplicationModule instance, RetryWithDelay retryWithDelay) {
    // The message names the rule being enforced: module methods without a nullable marker must not
    // return null.
    return Objects.requireNonNull(instance.provideScannerRetryStrategy(retryWithDelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
