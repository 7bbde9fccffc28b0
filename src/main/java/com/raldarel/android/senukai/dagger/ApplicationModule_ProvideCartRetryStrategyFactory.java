/*
 * Builds a CartRetryStrategy from two inputs, a RetryUnauthorized and the app's Prefs, each taken
 * from its own provider. get() resolves both in that order and passes them to the static method.
 * That method calls the module's provideCartRetryStrategy and rejects null. No instance is kept
 * between calls.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.services.retry.CartRetryStrategy;
import com.raldarel.android.senukai.services.retry.RetryUnauthorized;
import com.raldarel.android.senukai.utils.Prefs;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCartRetryStrategyFactory implements Provider<CartRetryStrategy> {
  public final ApplicationModule module;

  public final Provider<RetryUnauthorized> retryUnauthorizedProvider;

  public final Provider<Prefs> prefsProvider;

  public ApplicationModule_ProvideCartRetryStrategyFactory(ApplicationModule module, Provider<RetryUnauthorized> retryUnauthorizedProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.retryUnauthorizedProvider = retryUnauthorizedProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CartRetryStrategy get() {
    // The retry provider is queried before prefs, and both are resolved again on each get().
    return provideCartRetryStrategy(module, retryUnauthorizedProvider.get(), prefsProvider.get());
  }

  public static ApplicationModule_ProvideCartRetryStrategyFactory create(ApplicationModule module, Provider<RetryUnauthorized> retryUnauthorizedProvider, Provider<Prefs> prefsProvider) {
    return new ApplicationModule_ProvideCartRetryStrategyFactory(module, retryUnauthorizedProvider, prefsProvider);
  }

  public static CartRetryStrategy provideCartRetryStrategy(ApplicationModule instance, RetryUnauthorized retryUnauthorized, Prefs prefs) {
    // Throws NullPointerException with this message if the module returns null.
    return Objects.requireNonNull(instance.provideCartRetryStrategy(retryUnauthorized, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
