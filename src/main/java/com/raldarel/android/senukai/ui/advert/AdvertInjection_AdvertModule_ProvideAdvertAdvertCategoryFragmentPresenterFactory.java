/*
 * Builds the category fragment presenter by calling
 * AdvertModule.provideAdvertAdvertCategoryFragmentPresenter with a logger taken from
 * loggerProvider. Nothing here caches the result, so get asks loggerProvider again on every call
 * and returns whatever the module builds that time.
 */
package com.raldarel.android.senukai.ui.advert;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class AdvertInjection_AdvertModule_ProvideAdvertAdvertCategoryFragmentPresenterFactory implements Provider {
  public final AdvertInjection.AdvertModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public AdvertInjection_AdvertModule_ProvideAdvertAdvertCategoryFragmentPresenterFactory(AdvertInjection.AdvertModule module, Provider<AnalyticsLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AdvertCategoryFragmentPresenter get() {
    return provideAdvertAdvertCategoryFragmentPresenter(module, loggerProvider.get());
  }

  /**
   * create only stores its arguments; nothing is resolved until get is called.
   */
  public static AdvertInjection_AdvertModule_ProvideAdvertAdvertCategoryFragmentPresenterFactory create(AdvertInjection.AdvertModule module, Provider<AnalyticsLogger> loggerProvider) {
    return new AdvertInjection_AdvertModule_ProvideAdvertAdvertCategoryFragmentPresenterFactory(module, loggerProvider);
  }

  public static AdvertCategoryFragmentPresenter provideAdvertAdvertCategoryFragmentPresenter(AdvertInjection.AdvertModule instance, AnalyticsLogger analyticsLogger) {
    AdvertCategoryFragmentPresenter presenter = instance.provideAdvertAdvertCategoryFragmentPresenter(analyticsLogger);
    // If the module method returns null, this fails with a NullPointerException carrying this
    // message, so null never reaches the injected field.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
