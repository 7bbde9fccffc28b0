/*
 * Fills a pick-up fragment's two Lazy fields with its presenter and view state. injectMembers
 * wraps each Provider in DoubleCheck.lazy, so nothing is built until the fragment first calls
 * get(), and later calls on the same Lazy return that one instance. The static inject methods
 * assign the fields directly, so those fields must stay non-private and in this package.
 */
package com.raldarel.android.senukai.ui.checkout.pickup;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PickupDeliveryFragment_MembersInjector
    implements MembersInjector<PickupDeliveryFragment> {
  public final Provider<PickupDeliveryPresenter> presenterProvider;

  public final Provider<PickupDeliveryViewState> viewStateProvider;

  public PickupDeliveryFragment_MembersInjector(Provider<PickupDeliveryPresenter> presenterProvider,
      Provider<PickupDeliveryViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<PickupDeliveryFragment> create(
      Provider<PickupDeliveryPresenter> presenterProvider,
      Provider<PickupDeliveryViewState> viewStateProvider) {
    return new PickupDeliveryFragment_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(PickupDeliveryFragment instance) {
    // Each call makes new Lazy wrappers, so injecting the same fragment again yields a fresh
    // presenter on the next get().
    injectPresenterProvider(instance, DoubleCheck.lazy(presenterProvider));
    injectViewStateProvider(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectPresenterProvider(PickupDeliveryFragment instance,
      Lazy<PickupDeliveryPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectViewStateProvider(PickupDeliveryFragment instance,
      Lazy<PickupDeliveryViewState> viewStateProvider) {
    instance.viewStateProvider = viewStateProvider;
  }
}
