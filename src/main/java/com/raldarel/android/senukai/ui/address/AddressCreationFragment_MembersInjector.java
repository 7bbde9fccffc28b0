/*
 * Fills AddressCreationFragment's presenterLazy field from a presenter provider. Each
 * injectMembers call wraps the provider in a fresh DoubleCheck lazy, so one injection yields one
 * presenter across repeated get() calls, while a second injection starts a new wrapper.
 */
package com.raldarel.android.senukai.ui.address;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Stores the presenter as a Lazy wrapper. Injection asks the provider for nothing; createPresenter
 * obtains it through get().
 */
public final class AddressCreationFragment_MembersInjector implements MembersInjector<AddressCreationFragment> {
  public final Provider<AddressCreationPresenter> presenterProvider;

  public AddressCreationFragment_MembersInjector(Provider<AddressCreationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressCreationFragment> create(Provider<AddressCreationPresenter> presenterProvider) {
    return new AddressCreationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddressCreationFragment instance) {
    // DoubleCheck.lazy caches the first result, so calling presenterLazy.get() twice returns the
    // same presenter object.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void injectLazyPresenter(AddressCreationFragment instance, Lazy<AddressCreationPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }
}
