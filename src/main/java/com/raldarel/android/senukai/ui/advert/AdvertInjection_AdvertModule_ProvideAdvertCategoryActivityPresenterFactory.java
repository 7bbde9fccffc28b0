/*
 * Supplies the category activity presenter. Each get pulls a logger and Prefs from their providers
 * and passes them through the static helper to
 * AdvertModule.provideAdvertCategoryActivityPresenter. No caching happens here, so every get
 * yields whatever the module returns for freshly looked-up dependencies.
 */
package com.raldarel.android.senukai.ui.advert;

import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class AdvertInjection_AdvertModule_ProvideAdvertCategoryActivityPresenterFactory implements Provider {
  public final AdvertInjection.AdvertModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Prefs> prefsProvider;

  public AdvertInjection_AdvertModule_ProvideAdvertCategoryActivityPresenterFactory(AdvertInjection.AdvertModule module, Provider<AnalyticsLogger> loggerProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AdvertCategoryActivityPresenter get() {
    // Dependencies are resolved in argument order, logger before prefs.
    return provideAdvertCategoryActivityPresenter(module, loggerProvider.get(), prefsProvider.get());
  }

  public static AdvertInjection_AdvertModule_ProvideAdvertCategoryActivityPresenterFactory create(AdvertInjection.AdvertModule module, Provider<AnalyticsLogger> loggerProvider, Provider<Prefs> prefsProvider) {
    return new AdvertInjection_AdvertModule_ProvideAdvertCategoryActivityPresenterFactory(module, loggerProvider, prefsProvider);
  }

  /**
   * Static, so it can build the presenter from already resolved dependencies without a factory
   * instance; requireNonNull turns a null result into a NullPointerException.
   */
  public static AdvertCategoryActivityPresenter provideAdvertCategoryActivityPresenter(AdvertInjection.AdvertModule instance, AnalyticsLogger analyticsLogger, Prefs prefs) {
    AdvertCategoryActivityPresenter presenter = instance.provideAdvertCategoryActivityPresenter(analyticsLogger, prefs);
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
