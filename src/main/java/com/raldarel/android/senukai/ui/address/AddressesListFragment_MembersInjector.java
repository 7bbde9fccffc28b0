/*
 * Sets AddressesListFragment's presenterLazy from a presenter provider. DoubleCheck.lazy wraps the
 * provider, so the Lazy calls it at most once and returns that same presenter on every later get.
 */
package com.raldarel.android.senukai.ui.address;

import dagger.Lazy;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class AddressesListFragment_MembersInjector implements
    MembersInjector<AddressesListFragment> {
  public final Provider<AddressesListPresenter> presenterProvider;

  public AddressesListFragment_MembersInjector(
      Provider<AddressesListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressesListFragment> create(
      Provider<AddressesListPresenter> presenterProvider) {
    return new AddressesListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddressesListFragment instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(AddressesListFragment instance,
      Lazy<AddressesListPresenter> lazyPresenter) {
    // Assigns the field directly, so the field must stay accessible from this package.
    instance.presenterLazy = lazyPresenter;
  }
}
