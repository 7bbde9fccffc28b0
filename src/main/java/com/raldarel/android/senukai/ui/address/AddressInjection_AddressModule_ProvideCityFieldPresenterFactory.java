/*
 * Supplies a CityFieldPresenter on demand as a javax.inject Provider. It stores the address module
 * with providers for the logger and the dispatcher. On each get it resolves both and calls the
 * module's provideCityFieldPresenter. The static helper does the same for ready instances and
 * throws instead of returning null.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressInjection_AddressModule_ProvideCityFieldPresenterFactory implements Provider<CityFieldPresenter> {
  public final AddressInjection.AddressModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public AddressInjection_AddressModule_ProvideCityFieldPresenterFactory(
      AddressInjection.AddressModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CityFieldPresenter get() {
    // Both dependencies are looked up anew on every call, so no presenter is cached by this
    // factory.
    return provideCityFieldPresenter(module, loggerProvider.get(), dispatcherProvider.get());
  }

  public static AddressInjection_AddressModule_ProvideCityFieldPresenterFactory create(
      AddressInjection.AddressModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new AddressInjection_AddressModule_ProvideCityFieldPresenterFactory(module, loggerProvider, dispatcherProvider);
  }

  public static CityFieldPresenter provideCityFieldPresenter(AddressInjection.AddressModule instance,
      AnalyticsLogger logger, Dispatcher dispatcher) {
    CityFieldPresenter presenter = instance.provideCityFieldPresenter(logger, dispatcher);
    // A null presenter from the module raises a NullPointerException with this message rather than
    // reaching the caller.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
