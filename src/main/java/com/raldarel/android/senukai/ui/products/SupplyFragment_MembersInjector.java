/*
 * Dagger members injector for SupplyFragment. It wraps the presenter Provider in a DoubleCheck
 * lazy and stores it in presenterLazy, so no presenter exists until createPresenter calls get.
 */
package com.raldarel.android.senukai.ui.products;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.MembersInjector;

public final class SupplyFragment_MembersInjector implements MembersInjector<SupplyFragment> {
  public final Provider<SupplyPresenter> presenterProvider;

  public SupplyFragment_MembersInjector(Provider<SupplyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyFragment> create(
      Provider<SupplyPresenter> presenterProvider) {
    return new SupplyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyFragment instance) {
    // Each injection gets a new Lazy. The presenter is created once per fragment, on its first
    // get.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(
      SupplyFragment instance, Lazy<SupplyPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }
}
