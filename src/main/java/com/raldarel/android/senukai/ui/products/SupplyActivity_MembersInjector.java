/*
 * Dagger members injector for SupplyActivity. It wraps each Provider in a DoubleCheck lazy and
 * assigns the results to the activity's presenterLazy and viewStateLazy fields.
 */
package com.raldarel.android.senukai.ui.products;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import com.raldarel.android.senukai.base.location.LocationPresenter;
import com.raldarel.android.senukai.base.location.LocationView;
import com.raldarel.android.senukai.base.location.LocationViewState;

import dagger.Lazy;
import dagger.MembersInjector;

public final class SupplyActivity_MembersInjector implements MembersInjector<SupplyActivity> {
  public final Provider<LocationPresenter> presenterProvider;

  /**
   * Supplies the view state that createViewState obtains through the Lazy.
   */
  public final Provider<LocationViewState<LocationView>> viewStateProvider;

  public SupplyActivity_MembersInjector(
      Provider<LocationPresenter> presenterProvider,
      Provider<LocationViewState<LocationView>> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<SupplyActivity> create(
      Provider<LocationPresenter> presenterProvider,
      Provider<LocationViewState<LocationView>> viewStateProvider) {
    return new SupplyActivity_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(SupplyActivity instance) {
    // DoubleCheck.lazy creates the instance on the first get and returns that same instance
    // afterwards. Each injectMembers call makes a new Lazy, so each injected activity gets its own
    // presenter and view state.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  /**
   * The static setters assign public fields directly. They also let the component inject one field
   * at a time.
   */
  public static void injectLazyPresenter(
      SupplyActivity instance, Lazy<LocationPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }

  public static void injectLazyViewState(
      SupplyActivity instance, Lazy<LocationViewState<LocationView>> lazyViewState) {
    instance.viewStateLazy = lazyViewState;
  }
}
