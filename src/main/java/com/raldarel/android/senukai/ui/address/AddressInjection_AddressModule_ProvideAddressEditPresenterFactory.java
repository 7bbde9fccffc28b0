/*
 * Supplies an AddressEditPresenter on demand as a javax.inject Provider. The constructor stores
 * the address module with providers for the logger, the dispatcher and the address repository. get
 * resolves the three dependencies and passes them in that order to the module's
 * provideAddressEditPresenter. The static helper does the same with ready instances and rejects a
 * null presenter.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressInjection_AddressModule_ProvideAddressEditPresenterFactory implements Provider<AddressEditPresenter> {
  public final AddressInjection.AddressModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<AddressRepository> repositoryProvider;

  public AddressInjection_AddressModule_ProvideAddressEditPresenterFactory(
      AddressInjection.AddressModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<AddressRepository> repositoryProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddressEditPresenter get() {
    // Each call asks the providers again, so sharing of instances between presenters follows only
    // from what those providers return.
    return provideAddressEditPresenter(module, loggerProvider.get(), dispatcherProvider.get(), repositoryProvider.get());
  }

  public static AddressInjection_AddressModule_ProvideAddressEditPresenterFactory create(
      AddressInjection.AddressModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<AddressRepository> repositoryProvider) {
    return new AddressInjection_AddressModule_ProvideAddressEditPresenterFactory(module, loggerProvider, dispatcherProvider, repositoryProvider);
  }

  public static AddressEditPresenter provideAddressEditPresenter(
      AddressInjection.AddressModule instance, AnalyticsLogger logger, Dispatcher dispatcher,
      AddressRepository repository) {
    // Arguments are positional, so the logger, dispatcher, repository order must match the module
    // method's parameters.
    AddressEditPresenter presenter = instance.provideAddressEditPresenter(logger, dispatcher, repository);
    // Turns a null from the module into a NullPointerException with this message instead of
    // handing null to the caller.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
