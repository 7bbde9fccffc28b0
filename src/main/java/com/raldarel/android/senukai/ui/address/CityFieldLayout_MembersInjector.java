package com.raldarel.android.senukai.ui.address;

import dagger.Lazy;
import dagger.MembersInjector;
import inject.InstanceProvider;
import lazyinit.LazyWrapper;

/**
 * Stores the presenter and view state as Lazy wrappers. Injection asks neither provider for an
 * instance; createPresenter and createViewState obtain them on their first get().
 */
public final class CityFieldLayout_MembersInjector implements MembersInjector<CityFieldLayout> {
  public final InstanceProvider<CityFieldPresenter> presenterProvider;

  public final InstanceProvider<CityFieldViewState> viewStateProvider;

  public CityFieldLayout_MembersInjector(InstanceProvider<CityFieldPresenter> presenterProvider,
      InstanceProvider<CityFieldViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<CityFieldLayout> create(
      InstanceProvider<CityFieldPresenter> presenterProvider,
      InstanceProvider<CityFieldViewState> viewStateProvider) {
    return new CityFieldLayout_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(CityFieldLayout instance) {
    injectLazyPresenter(instance, LazyWrapper.wrap(presenterProvider));
    injectLazyViewState(instance, LazyWrapper.wrap(viewStateProvider));
  }

  public static void injectLazyPresenter(CityFieldLayout instance,
      Lazy<CityFieldPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }

  public static void injectLazyViewState(CityFieldLayout instance,
      Lazy<CityFieldViewState> lazyViewState) {
    instance.viewStateLazy = lazyViewState;
  }
}
