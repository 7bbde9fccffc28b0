/*
 * Supplies SummaryFragment with its three dependencies. The presenter and view state are wrapped
 * in DoubleCheck.lazy, so each is built on the first get() from createPresenter or createViewState
 * and then reused. The address repository is taken from its provider immediately, during
 * injectMembers. The static inject methods set one field each and can also be called on their own.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import com.raldarel.android.senukai.data.repository.AddressRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SummaryFragment_MembersInjector implements MembersInjector<SummaryFragment> {
  public final Provider<SummaryPresenter> presenterProvider;

  public final Provider<SummaryViewState> viewStateProvider;

  public final Provider<AddressRepository> addressRepositoryProvider;

  public SummaryFragment_MembersInjector(Provider<SummaryPresenter> presenterProvider,
      Provider<SummaryViewState> viewStateProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  public static MembersInjector<SummaryFragment> create(
      Provider<SummaryPresenter> presenterProvider,
      Provider<SummaryViewState> viewStateProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new SummaryFragment_MembersInjector(presenterProvider, viewStateProvider,
        addressRepositoryProvider);
  }

  @Override
  public void injectMembers(SummaryFragment instance) {
    // Each call writes a different field, so the order of these three steps does not matter.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
    // Unlike the two lazies, this requests the repository from its provider at injection time.
    injectAddressRepository(instance, addressRepositoryProvider.get());
  }

  public static void injectLazyPresenter(SummaryFragment instance,
      Lazy<SummaryPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectLazyViewState(SummaryFragment instance,
      Lazy<SummaryViewState> lazyViewState) {
    instance.lazyViewState = lazyViewState;
  }

  public static void injectAddressRepository(SummaryFragment instance,
      AddressRepository addressRepository) {
    instance.addressRepository = addressRepository;
  }
}
