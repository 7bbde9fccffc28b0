/*
 * Fills the two Lazy fields of DeliveryTimeSelectionFragment from Dagger providers. Each provider
 * is wrapped with DoubleCheck.lazy, so the presenter and the view state are built on the first
 * get() and the same instance is returned after that. The static inject methods write the
 * fragment's public fields directly, so they depend on those fields staying accessible from this
 * package.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DeliveryTimeSelectionFragment_MembersInjector implements MembersInjector<DeliveryTimeSelectionFragment> {
  public final Provider<DeliveryTimeSelectionPresenter> presenterProvider;

  public final Provider<DeliveryTimeSelectionViewState> viewStateProvider;

  public DeliveryTimeSelectionFragment_MembersInjector(
      Provider<DeliveryTimeSelectionPresenter> presenterProvider,
      Provider<DeliveryTimeSelectionViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<DeliveryTimeSelectionFragment> create(
      Provider<DeliveryTimeSelectionPresenter> presenterProvider,
      Provider<DeliveryTimeSelectionViewState> viewStateProvider) {
    return new DeliveryTimeSelectionFragment_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(DeliveryTimeSelectionFragment instance) {
    // Each injectMembers call makes new Lazy wrappers, so injecting the same fragment twice
    // replaces its Lazies, and a later get() builds new objects.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(DeliveryTimeSelectionFragment instance,
      Lazy<DeliveryTimeSelectionPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }

  public static void injectLazyViewState(DeliveryTimeSelectionFragment instance,
      Lazy<DeliveryTimeSelectionViewState> lazyViewState) {
    instance.viewStateLazy = lazyViewState;
  }
}
