/*
 * Fills StoreDetailsFragment's lazyPresenter field from a presenter provider. injectMembers wraps
 * the provider with DoubleCheck.lazy, so the fragment's Lazy calls the provider at most once and
 * then returns the same presenter. The static injectLazyPresenter just assigns whatever Lazy it is
 * given.
 */
package com.raldarel.android.senukai.ui.stores;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class StoreDetailsFragment_MembersInjector
    implements MembersInjector<StoreDetailsFragment> {
  public final Provider<StoreDetailsPresenter> presenterProvider;

  public StoreDetailsFragment_MembersInjector(
      Provider<StoreDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoreDetailsFragment> create(
      Provider<StoreDetailsPresenter> presenterProvider) {
    return new StoreDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoreDetailsFragment instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(StoreDetailsFragment instance,
      Lazy<StoreDetailsPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }
}
