/*
 * Dagger members injector for PickUpPointSelectionFragment. injectMembers wraps the presenter and
 * view state providers in DoubleCheck lazies and stores them in the fragment's fields, so neither
 * object is built until the fragment first calls get.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.point;

import dagger.internal.DoubleCheck;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickUpPointSelectionFragment_MembersInjector implements MembersInjector<PickUpPointSelectionFragment> {
  public final Provider<PickUpPointSelectionPresenter> presenterProvider;

  public final Provider<PickUpPointSelectionViewState> viewStateProvider;

  public PickUpPointSelectionFragment_MembersInjector(
      Provider<PickUpPointSelectionPresenter> presenterProvider,
      Provider<PickUpPointSelectionViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<PickUpPointSelectionFragment> create(
      Provider<PickUpPointSelectionPresenter> presenterProvider,
      Provider<PickUpPointSelectionViewState> viewStateProvider) {
    return new PickUpPointSelectionFragment_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(PickUpPointSelectionFragment instance) {
    // Each call makes fresh lazies, so each injected fragment gets its own presenter and view
    // state, each built at most once.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  /**
   * Static setters let a component assign the field without creating an injector instance.
   */
  public static void injectLazyPresenter(PickUpPointSelectionFragment instance,
      Lazy<PickUpPointSelectionPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }

  public static void injectLazyViewState(PickUpPointSelectionFragment instance,
      Lazy<PickUpPointSelectionViewState> lazyViewState) {
    instance.viewStateLazy = lazyViewState;
  }
}
