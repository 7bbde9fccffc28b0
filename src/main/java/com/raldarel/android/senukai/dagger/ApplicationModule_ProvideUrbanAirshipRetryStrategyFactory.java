/*
 * Supplies UrbanAirshipRetryStrategy from ApplicationModule.provideUrbanAirshipRetryStrategy,
 * which takes no arguments. The factory holds only the module, so get() just forwards to the
 * static method. That method rejects a null result with a NullPointerException.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.services.retry.UrbanAirshipRetryStrategy;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUrbanAirshipRetryStrategyFactory implements Provider<UrbanAirshipRetryStrategy> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideUrbanAirshipRetryStrategyFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UrbanAirshipRetryStrategy get() {
    // Nothing is cached here, so each call reaches the module again.
    return provideUrbanAirshipRetryStrategy(module);
  }

  public static ApplicationModule_ProvideUrbanAirshipRetryStrategyFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideUrbanAirshipRetryStrategyFactory(module);
  }

  public static UrbanAirshipRetryStrategy provideUrbanAirshipRetryStrategy(ApplicationModule instance) {
    return Objects.requireNonNull(instance.provideUrbanAirshipRetryStrategy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
