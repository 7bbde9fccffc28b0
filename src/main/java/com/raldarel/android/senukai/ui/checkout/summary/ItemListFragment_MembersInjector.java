/*
 * Fills ItemListFragment's lazyPresenter field from a Provider. The provider is wrapped in
 * DoubleCheck.lazy, so the presenter is requested only on the first get() and the same instance is
 * returned afterwards.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ItemListFragment_MembersInjector implements MembersInjector<ItemListFragment> {
  public final Provider<ItemListPresenter> presenterProvider;

  public ItemListFragment_MembersInjector(Provider<ItemListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ItemListFragment> create(
      Provider<ItemListPresenter> presenterProvider) {
    return new ItemListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ItemListFragment instance) {
    // Each injectMembers call wraps the provider in a new Lazy, so injecting the same fragment
    // twice replaces the field with a fresh, unresolved Lazy.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(ItemListFragment instance,
      Lazy<ItemListPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
