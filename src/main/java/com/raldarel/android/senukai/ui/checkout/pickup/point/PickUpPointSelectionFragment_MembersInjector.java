package com.raldarel.android.senukai.ui.checkout.pickup.point;

import dagger.Lazy;
import dagger.MembersInjector;

import se.a_2;

/**
 * Fills the fragment's Lazy fields. This has to run, through injectComponent, before
 * createPresenter or createViewState call get on those fields.
 */
public final class PickUpPointSelectionFragment_MembersInjector implements MembersInjector<PickUpPointSelectionFragment> {
  public final a_2<PickUpPointSelectionPresenter> presenterProvider;

  public final a_2<PickUpPointSelectionViewState> viewStateProvider;

  public PickUpPointSelectionFragment_MembersInjector(
      a_2<PickUpPointSelectionPresenter> presenterProvider,
      a_2<PickUpPointSelectionViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<PickUpPointSelectionFragment> create(
      a_2<PickUpPointSelectionPresenter> presenterProvider,
      a_2<PickUpPointSelectionViewState> viewStateProvider) {
    return new PickUpPointSelectionFragment_MembersInjector(presenterProvider, viewStateProvider);
  }

  /**
   * The presenter and view state are wrapped in Lazy, so they are built on the first get and not
   * at injection time.
   */
  @Override
  public void injectMembers(PickUpPointSelectionFragment instance) {
    injectLazyPresenter(instance, kd.a_2.a(presenterProvider));
    injectLazyViewState(instance, kd.a_2.a(viewStateProvider));
  }

  public static void injectLazyPresenter(PickUpPointSelectionFragment instance,
      Lazy<PickUpPointSelectionPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }

  public static void injectLazyViewState(PickUpPointSelectionFragment instance,
      Lazy<PickUpPointSelectionViewState> lazyViewState) {
    instance.viewStateLazy = lazyViewState;
  }
}
