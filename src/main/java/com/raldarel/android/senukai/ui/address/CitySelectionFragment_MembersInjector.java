/*
 * Injects the fragment's presenter and view state as Lazy values built from two providers, so
 * neither is created until createPresenter or createViewState calls get. DoubleCheck.lazy makes
 * each Lazy return the same object on every later get. The static inject methods write the public
 * fields directly and work without an injector instance.
 */
package com.raldarel.android.senukai.ui.address;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CitySelectionFragment_MembersInjector implements MembersInjector<CitySelectionFragment> {
  /**
   * Wrapped, not called, during injection.
   */
  public final Provider<CityListSelectionPresenter> presenterProvider;

  public final Provider<CityListSelectionViewState> viewStateProvider;

  public CitySelectionFragment_MembersInjector(
      Provider<CityListSelectionPresenter> presenterProvider,
      Provider<CityListSelectionViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<CitySelectionFragment> create(
      Provider<CityListSelectionPresenter> presenterProvider,
      Provider<CityListSelectionViewState> viewStateProvider) {
    return new CitySelectionFragment_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(CitySelectionFragment instance) {
    // Each call makes new Lazy wrappers, so injecting the same fragment twice replaces already
    // resolved values with unresolved ones.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(
      CitySelectionFragment instance, Lazy<CityListSelectionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectLazyViewState(
      CitySelectionFragment instance, Lazy<CityListSelectionViewState> viewStateProvider) {
    instance.viewStateProvider = viewStateProvider;
  }
}
