/*
 * Supplies a CityQueryPresenter on demand as a javax.inject Provider. It stores the address module
 * with providers for the logger and the dispatcher. Each get resolves both and calls the module's
 * provideCityQueryPresenter. The static helper lets callers with ready instances skip the
 * providers, and it rejects a null presenter.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressInjection_AddressModule_ProvideCityQueryPresenterFactory implements Provider<CityQueryPresenter> {
  public final AddressInjection.AddressModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public AddressInjection_AddressModule_ProvideCityQueryPresenterFactory(
      AddressInjection.AddressModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CityQueryPresenter get() {
    // Providers are consulted on every call; this class keeps no presenter between calls.
    return provideCityQueryPresenter(module, loggerProvider.get(), dispatcherProvider.get());
  }

  public static AddressInjection_AddressModule_ProvideCityQueryPresenterFactory create(
      AddressInjection.AddressModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new AddressInjection_AddressModule_ProvideCityQueryPresenterFactory(module, loggerProvider, dispatcherProvider);
  }

  public static CityQueryPresenter provideCityQueryPresenter(AddressInjection.AddressModule instance,
      AnalyticsLogger logger, Dispatcher dispatcher) {
    CityQueryPresenter presenter = instance.provideCityQueryPresenter(logger, dispatcher);
    // Fails fast with a NullPointerException and this message if the module returns null.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
