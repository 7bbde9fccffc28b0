/*
 * Fills StoreActivity's lazy presenter and view-state fields. injectMembers wraps each provider in
 * DoubleCheck.lazy, so each object is created on first get and then kept. The static methods let a
 * component supply its own Lazy values directly.
 */
package com.raldarel.android.senukai.ui.stores;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import com.raldarel.android.senukai.base.location.LocationPresenter;
import com.raldarel.android.senukai.base.location.LocationView;
import com.raldarel.android.senukai.base.location.LocationViewState;

import dagger.Lazy;
import dagger.MembersInjector;

public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  public final Provider<LocationPresenter> presenterProvider;

  public final Provider<LocationViewState<LocationView>> viewStateProvider;

  public StoreActivity_MembersInjector(Provider<LocationPresenter> presenterProvider,
      Provider<LocationViewState<LocationView>> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<StoreActivity> create(
      Provider<LocationPresenter> presenterProvider,
      Provider<LocationViewState<LocationView>> viewStateProvider) {
    return new StoreActivity_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(StoreActivity instance) {
    // Each call produces new Lazy wrappers, so injecting twice replaces the held presenter and
    // view state with ones that have not been created yet.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(StoreActivity instance,
      Lazy<LocationPresenter> lazyPresenter) {
    // Only stores the Lazy; nothing is created until the activity calls get().
    instance.presenterLazy = lazyPresenter;
  }

  public static void injectLazyViewState(StoreActivity instance,
      Lazy<LocationViewState<LocationView>> lazyViewState) {
    instance.viewStateLazy = lazyViewState;
  }
}
