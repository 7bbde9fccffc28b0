/*
 * Sets the fragment's presenterLazy and viewStateLazy fields from two providers. injectMembers
 * wraps each Provider with DoubleCheck.lazy, so each field holds a Lazy that calls its provider on
 * the first get and returns that same instance afterwards. The static inject methods only assign a
 * field and can be called directly with any Lazy.
 */
package com.raldarel.android.senukai.ui.orders;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  public final Provider<OrderDetailsPresenter> presenterProvider;

  public final Provider<OrderDetailsViewState> viewStateProvider;

  public OrderDetailsFragment_MembersInjector(Provider<OrderDetailsPresenter> presenterProvider,
      Provider<OrderDetailsViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<OrderDetailsFragment> create(
      Provider<OrderDetailsPresenter> presenterProvider,
      Provider<OrderDetailsViewState> viewStateProvider) {
    return new OrderDetailsFragment_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    // Each call builds a new Lazy; whether two fragments end up sharing an object depends on the
    // provider.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(OrderDetailsFragment instance,
      Lazy<OrderDetailsPresenter> presenterLazy) {
    instance.presenterLazy = presenterLazy;
  }

  public static void injectLazyViewState(OrderDetailsFragment instance,
      Lazy<OrderDetailsViewState> viewStateLazy) {
    instance.viewStateLazy = viewStateLazy;
  }
}
