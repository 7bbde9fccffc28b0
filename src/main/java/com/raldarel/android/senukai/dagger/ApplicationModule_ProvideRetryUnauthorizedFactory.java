/*
 * Builds RetryUnauthorized objects by taking a MobileOAuth, Prefs and RetryWithDelay from their
 * providers and handing them to ApplicationModule.provideRetryUnauthorized. get() resolves all
 * three dependencies on each call, then calls the static method. That method can also be called
 * directly with objects that are already built. A null result from the module becomes a
 * NullPointerException rather than a returned value.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.services.MobileOAuth;
import com.raldarel.android.senukai.services.retry.RetryUnauthorized;
import com.raldarel.android.senukai.services.retry.RetryWithDelay;
import com.raldarel.android.senukai.utils.Prefs;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRetryUnauthorizedFactory implements Provider<RetryUnauthorized> {
  public final ApplicationModule module;

  public final Provider<MobileOAuth> authProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<RetryWithDelay> retryWithDelayProvider;

  public ApplicationModule_ProvideRetryUnauthorizedFactory(ApplicationModule module, Provider<MobileOAuth> authProvider, Provider<Prefs> prefsProvider, Provider<RetryWithDelay> retryWithDelayProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.prefsProvider = prefsProvider;
    this.retryWithDelayProvider = retryWithDelayProvider;
  }

  @Override
  public RetryUnauthorized get() {
    // The three providers are asked again on every call, so whether repeated calls share the same
    // MobileOAuth, Prefs or RetryWithDelay depends on how those providers are scoped, not on this
    // class.
    return provideRetryUnauthorized(module, authProvider.get(), prefsProvider.get(), retryWithDelayProvider.get());
  }

  public static ApplicationModule_ProvideRetryUnauthorizedFactory create(ApplicationModule module, Provider<MobileOAuth> authProvider, Provider<Prefs> prefsProvider, Provider<RetryWithDelay> retryWithDelayProvider) {
    return new ApplicationModule_ProvideRetryUnauthorizedFactory(module, authProvider, prefsProvider, retryWithDelayProvider);
  }

  public static RetryUnauthorized provideRetryUnauthorized(ApplicationModule instance, MobileOAuth auth, Prefs prefs, RetryWithDelay retryWithDelay) {
    // The module result is checked here rather than in get(), so direct callers of this static
    // method get the same non-null guarantee.
    return Objects.requireNonNull(instance.provideRetryUnauthorized(auth, prefs, retryWithDelay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
