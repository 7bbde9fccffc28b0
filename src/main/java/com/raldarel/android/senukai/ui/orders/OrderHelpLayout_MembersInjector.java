/*
 * Sets the layout's presenterLazy and viewStateLazy fields from two providers. injectMembers wraps
 * each Provider with DoubleCheck.lazy, so each field's first get calls the provider and later gets
 * return that same instance. The static inject methods just assign one field and can be called
 * with any Lazy.
 */
package com.raldarel.android.senukai.ui.orders;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class OrderHelpLayout_MembersInjector implements MembersInjector<OrderHelpLayout> {
  public final Provider<OrderHelpPresenter> presenterProvider;

  public final Provider<OrderHelpViewState> viewStateProvider;

  public OrderHelpLayout_MembersInjector(Provider<OrderHelpPresenter> presenterProvider,
      Provider<OrderHelpViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<OrderHelpLayout> create(
      Provider<OrderHelpPresenter> presenterProvider,
      Provider<OrderHelpViewState> viewStateProvider) {
    return new OrderHelpLayout_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(OrderHelpLayout instance) {
    // Each call builds a new Lazy; sharing between layouts depends on the provider's scope.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(OrderHelpLayout instance,
      Lazy<OrderHelpPresenter> presenterLazy) {
    instance.presenterLazy = presenterLazy;
  }

  public static void injectLazyViewState(OrderHelpLayout instance,
      Lazy<OrderHelpViewState> viewStateLazy) {
    instance.viewStateLazy = viewStateLazy;
  }
}
