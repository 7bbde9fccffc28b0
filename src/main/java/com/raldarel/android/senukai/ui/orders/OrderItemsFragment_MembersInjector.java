/*
 * Injector that fills OrderItemsFragment's presenterLazy and viewStateLazy fields from two
 * providers. injectMembers wraps each provider with DoubleCheck.lazy, so nothing is built at
 * injection time. The first get on each Lazy calls its provider, and later gets return that same
 * object. The fragment therefore builds its presenter and view state only when createPresenter and
 * createViewState first ask for them.
 */
package com.raldarel.android.senukai.ui.orders;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class OrderItemsFragment_MembersInjector
    implements MembersInjector<OrderItemsFragment> {
  public final Provider<OrderItemsPresenter> presenterProvider;
  public final Provider<OrderItemsViewState> viewStateProvider;

  public OrderItemsFragment_MembersInjector(Provider<OrderItemsPresenter> presenterProvider,
      Provider<OrderItemsViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<OrderItemsFragment> create(
      Provider<OrderItemsPresenter> presenterProvider,
      Provider<OrderItemsViewState> viewStateProvider) {
    return new OrderItemsFragment_MembersInjector(presenterProvider, viewStateProvider);
  }

  public static void injectLazyPresenter(OrderItemsFragment orderItemsFragment,
      Lazy<OrderItemsPresenter> presenter) {
    orderItemsFragment.presenterLazy = presenter;
  }

  public static void injectLazyViewState(OrderItemsFragment orderItemsFragment,
      Lazy<OrderItemsViewState> viewState) {
    orderItemsFragment.viewStateLazy = viewState;
  }

  @Override public void injectMembers(OrderItemsFragment orderItemsFragment) {
    // New Lazy wrappers are made on each call, so the memoized presenter and view state belong to
    // this one fragment instance.
    injectLazyPresenter(orderItemsFragment, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(orderItemsFragment, DoubleCheck.lazy(viewStateProvider));
  }
}
