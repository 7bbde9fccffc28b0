/*
 * Injector that fills OrderListFragment's presenterLazy and viewStateLazy fields from two
 * providers. injectMembers wraps each provider with DoubleCheck.lazy, so nothing is built during
 * injection. The first get on each Lazy calls its provider, and later gets return that same
 * object. The presenter and view state are therefore built only when createPresenter and
 * createViewState first request them.
 */
package com.raldarel.android.senukai.ui.orders;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  public final Provider<OrderListPresenter> presenterProvider;
  public final Provider<OrderListViewState> viewStateProvider;

  public OrderListFragment_MembersInjector(Provider<OrderListPresenter> presenterProvider,
      Provider<OrderListViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<OrderListPresenter> presenterProvider,
      Provider<OrderListViewState> viewStateProvider) {
    return new OrderListFragment_MembersInjector(presenterProvider, viewStateProvider);
  }

  public static void injectLazyPresenter(OrderListFragment orderListFragment,
      Lazy<OrderListPresenter> presenter) {
    orderListFragment.presenterLazy = presenter;
  }

  public static void injectLazyViewState(OrderListFragment orderListFragment,
      Lazy<OrderListViewState> viewState) {
    orderListFragment.viewStateLazy = viewState;
  }

  @Override public void injectMembers(OrderListFragment orderListFragment) {
    // New Lazy wrappers are made on each call, so the memoized objects belong to this one fragment
    // instance.
    injectLazyPresenter(orderListFragment, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(orderListFragment, DoubleCheck.lazy(viewStateProvider));
  }
}
