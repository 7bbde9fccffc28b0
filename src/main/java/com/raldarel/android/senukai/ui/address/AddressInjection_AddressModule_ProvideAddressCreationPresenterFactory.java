/*
 * Supplies an AddressCreationPresenter on demand as a javax.inject Provider. create or the
 * constructor stores the address module and three dependency providers. Each get call pulls a
 * logger, an address repository and a user repository from those providers and passes them to the
 * module's provideAddressCreationPresenter. The static provideAddressCreationPresenter can also be
 * called directly with ready instances, and it rejects a null presenter.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds only the module and the providers, so building this object resolves nothing; every
 * dependency lookup is deferred to get.
 */
public final class AddressInjection_AddressModule_ProvideAddressCreationPresenterFactory implements Provider<AddressCreationPresenter> {
  public final AddressInjection.AddressModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<AddressRepository> addressRepositoryProvider;

  public final Provider<UserRepository> repositoryProvider;

  public AddressInjection_AddressModule_ProvideAddressCreationPresenterFactory(
      AddressInjection.AddressModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> repositoryProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddressCreationPresenter get() {
    // Dependencies are fetched on every call, so whether two presenters share a logger or
    // repositories depends solely on what the three providers return.
    return provideAddressCreationPresenter(module, loggerProvider.get(), addressRepositoryProvider.get(), repositoryProvider.get());
  }

  public static AddressInjection_AddressModule_ProvideAddressCreationPresenterFactory create(
      AddressInjection.AddressModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> repositoryProvider) {
    return new AddressInjection_AddressModule_ProvideAddressCreationPresenterFactory(module, loggerProvider, addressRepositoryProvider, repositoryProvider);
  }

  public static AddressCreationPresenter provideAddressCreationPresenter(
      AddressInjection.AddressModule instance, AnalyticsLogger logger,
      AddressRepository addressRepository, UserRepository repository) {
    AddressCreationPresenter presenter = instance.provideAddressCreationPresenter(logger, addressRepository, repository);
    // A module method that returns null fails here with a NullPointerException carrying this
    // message, so callers of get never receive null.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
