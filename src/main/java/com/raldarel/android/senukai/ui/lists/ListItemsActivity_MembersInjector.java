/*
 * Fills the two lazy fields of ListItemsActivity from Dagger providers. injectMembers wraps each
 * provider with DoubleCheck.lazy, so neither the presenter nor the view state is built during
 * injection. Each is created on its first get(), and that same instance is returned afterwards.
 * The static inject methods only assign a field and can be called on their own.
 */
package com.raldarel.android.senukai.ui.lists;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListItemsActivity_MembersInjector implements MembersInjector<ListItemsActivity> {
  public final Provider<ListItemsContainerPresenter> presenterProvider;

  public final Provider<ListItemsContainerViewState> viewStateProvider;

  public ListItemsActivity_MembersInjector(Provider<ListItemsContainerPresenter> presenterProvider,
      Provider<ListItemsContainerViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<ListItemsActivity> create(
      Provider<ListItemsContainerPresenter> presenterProvider,
      Provider<ListItemsContainerViewState> viewStateProvider) {
    return new ListItemsActivity_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(ListItemsActivity instance) {
    // Order does not matter here: the two fields are independent and nothing is resolved until
    // get() is called.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(ListItemsActivity instance,
      Lazy<ListItemsContainerPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectLazyViewState(ListItemsActivity instance,
      Lazy<ListItemsContainerViewState> lazyViewState) {
    instance.lazyViewState = lazyViewState;
  }
}
