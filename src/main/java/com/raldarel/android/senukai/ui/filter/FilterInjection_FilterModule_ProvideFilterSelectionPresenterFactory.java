/*
 * Supplies FilterSelectionPresenter instances through
 * FilterModule.provideFilterSelectionPresenter. get() resolves the analytics logger and Prefs from
 * their providers, then calls the static provide method with the module. That method refuses a
 * null result.
 */
package com.raldarel.android.senukai.ui.filter;

import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterInjection_FilterModule_ProvideFilterSelectionPresenterFactory implements Factory<FilterSelectionPresenter> {
  // Module that does the actual construction; the factory holds no other state besides the two
  // providers.
  public final FilterInjection.FilterModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Prefs> prefsProvider;

  public FilterInjection_FilterModule_ProvideFilterSelectionPresenterFactory(
      FilterInjection.FilterModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Prefs> prefsProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FilterSelectionPresenter get() {
    // Both providers are queried on every call, so a fresh logger or Prefs is used only if those
    // providers are unscoped.
    return provideFilterSelectionPresenter(module, analyticsLoggerProvider.get(), prefsProvider.get());
  }

  public static FilterInjection_FilterModule_ProvideFilterSelectionPresenterFactory create(
      FilterInjection.FilterModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Prefs> prefsProvider) {
    return new FilterInjection_FilterModule_ProvideFilterSelectionPresenterFactory(module, analyticsLoggerProvider, prefsProvider);
  }

  public static FilterSelectionPresenter provideFilterSelectionPresenter(
      FilterInjection.FilterModule instance, AnalyticsLogger analyticsLogger, Prefs prefs) {
    // A null presenter from the module is turned into a NullPointerException here rather than
    // being handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterSelectionPresenter(analyticsLogger, prefs));
  }
}
