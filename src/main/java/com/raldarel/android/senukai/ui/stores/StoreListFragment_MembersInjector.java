/*
 * Fills StoreListFragment's lazyPresenter and lazyViewState fields from their providers.
 * injectMembers wraps each provider with DoubleCheck.lazy, so each field calls its provider at
 * most once and then returns the same object. The fragment asks for these objects only in
 * createPresenter and createViewState. The static inject methods just assign the Lazy they are
 * given.
 */
package com.raldarel.android.senukai.ui.stores;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class StoreListFragment_MembersInjector
    implements MembersInjector<StoreListFragment> {
  public final Provider<StoreListPresenter> presenterProvider;

  public final Provider<StoreListViewState> viewStateProvider;

  public StoreListFragment_MembersInjector(
      Provider<StoreListPresenter> presenterProvider,
      Provider<StoreListViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<StoreListFragment> create(
      Provider<StoreListPresenter> presenterProvider,
      Provider<StoreListViewState> viewStateProvider) {
    return new StoreListFragment_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(StoreListFragment instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(StoreListFragment instance,
      Lazy<StoreListPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectLazyViewState(StoreListFragment instance,
      Lazy<StoreListViewState> lazyViewState) {
    instance.lazyViewState = lazyViewState;
  }
}
