/*
 * Supplies the city list selection presenter on demand as a javax.inject Provider. It stores the
 * address module and providers for the logger, the dispatcher and the address repository. Each get
 * resolves those three and hands them to the module's provideCitySelectionPresenter. The result
 * type is CityListSelectionPresenter even though the factory and module method say CitySelection.
 * The static helper does the same with ready instances and rejects null.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressInjection_AddressModule_ProvideCitySelectionPresenterFactory implements Provider<CityListSelectionPresenter> {
  public final AddressInjection.AddressModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<AddressRepository> repositoryProvider;

  public AddressInjection_AddressModule_ProvideCitySelectionPresenterFactory(
      AddressInjection.AddressModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<AddressRepository> repositoryProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CityListSelectionPresenter get() {
    // Every call resolves the three providers again and builds through the module, so no presenter
    // is kept here.
    return provideCitySelectionPresenter(module, loggerProvider.get(), dispatcherProvider.get(), repositoryProvider.get());
  }

  public static AddressInjection_AddressModule_ProvideCitySelectionPresenterFactory create(
      AddressInjection.AddressModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<AddressRepository> repositoryProvider) {
    return new AddressInjection_AddressModule_ProvideCitySelectionPresenterFactory(module, loggerProvider, dispatcherProvider, repositoryProvider);
  }

  public static CityListSelectionPresenter provideCitySelectionPresenter(
      AddressInjection.AddressModule instance, AnalyticsLogger logger, Dispatcher dispatcher,
      AddressRepository repository) {
    // Logger, dispatcher and repository are passed positionally and must stay in the module
    // method's parameter order.
    CityListSelectionPresenter presenter = instance.provideCitySelectionPresenter(logger, dispatcher, repository);
    // A null presenter from the module becomes a NullPointerException with this message.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
