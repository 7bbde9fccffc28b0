package com.raldarel.android.senukai.ui.checkout.city;

import dagger.Lazy;
import dagger.MembersInjector;

import se.a_2;

/**
 * Assigns the layout's dagger Lazy fields, which createPresenter and createViewState later read
 * through get().
 */
public final class CitySelectLayout_MembersInjector implements MembersInjector<CitySelectLayout> {
  public final a_2<CitySelectPresenter> presenterProvider;

  public final a_2<CitySelectViewState> viewStateProvider;

  public CitySelectLayout_MembersInjector(a_2<CitySelectPresenter> presenterProvider,
      a_2<CitySelectViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<CitySelectLayout> create(
      a_2<CitySelectPresenter> presenterProvider,
      a_2<CitySelectViewState> viewStateProvider) {
    return new CitySelectLayout_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(CitySelectLayout instance) {
    // Both fields must be set before the layout creates its presenter or view state, because those
    // methods call get() without a null check.
    injectLazyPresenter(instance, kd.a_2.a(presenterProvider));
    injectLazyViewState(instance, kd.a_2.a(viewStateProvider));
  }

  public static void injectLazyPresenter(CitySelectLayout instance,
      Lazy<CitySelectPresenter> presenter) {
    instance.presenterLazy = presenter;
  }

  public static void injectLazyViewState(CitySelectLayout instance,
      Lazy<CitySelectViewState> viewState) {
    instance.viewStateLazy = viewState;
  }
}
