/*
 * Writes Lazy presenter and view state providers into a CitySelectLayout's public fields.
 * injectMembers wraps each provider with DoubleCheck.lazy, so each injected layout gets its own
 * pair of Lazy objects. Each one creates its object on the first get and returns that same object
 * afterwards, and nothing is created during injection itself.
 */
package com.raldarel.android.senukai.ui.checkout.city;

import dagger.internal.DoubleCheck;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySelectLayout_MembersInjector implements MembersInjector<CitySelectLayout> {
  public final Provider<CitySelectPresenter> presenterProvider;

  public final Provider<CitySelectViewState> viewStateProvider;

  public CitySelectLayout_MembersInjector(Provider<CitySelectPresenter> presenterProvider,
      Provider<CitySelectViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<CitySelectLayout> create(
      Provider<CitySelectPresenter> presenterProvider,
      Provider<CitySelectViewState> viewStateProvider) {
    return new CitySelectLayout_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(CitySelectLayout instance) {
    // The presenter is therefore not built until createPresenter calls get.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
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
