/*
 * Fills the activity's two injected fields with Lazy wrappers around the given providers, so the
 * presenter and the view state are not created until createPresenter or createViewState first
 * calls get. DoubleCheck.lazy keeps the first value, so later get calls on the same Lazy return
 * that object. Each injectMembers call wraps the providers again.
 */
package com.raldarel.android.senukai.ui.address;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CitySelectionActivity_MembersInjector implements MembersInjector<CitySelectionActivity> {
  /**
   * The providers are wrapped, not called, during injection.
   */
  public final Provider<CityQueryPresenter> presenterProvider;

  public final Provider<CityQueryViewState> viewStateProvider;

  public CitySelectionActivity_MembersInjector(Provider<CityQueryPresenter> presenterProvider,
      Provider<CityQueryViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<CitySelectionActivity> create(
      Provider<CityQueryPresenter> presenterProvider,
      Provider<CityQueryViewState> viewStateProvider) {
    return new CitySelectionActivity_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(CitySelectionActivity instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(
      CitySelectionActivity instance, Lazy<CityQueryPresenter> presenterProvider) {
    // Writes the public field directly, so these static methods can be used without an injector
    // instance.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectLazyViewState(
      CitySelectionActivity instance, Lazy<CityQueryViewState> viewStateProvider) {
    instance.viewStateProvider = viewStateProvider;
  }
}
