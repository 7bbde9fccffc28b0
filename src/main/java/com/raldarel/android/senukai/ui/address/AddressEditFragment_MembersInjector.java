/*
 * Sets the presenter field of AddressEditFragment for Dagger, as a Lazy over a presenter provider.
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
public final class AddressEditFragment_MembersInjector implements MembersInjector<AddressEditFragment> {
  public final Provider<AddressEditPresenter> presenterProvider;

  public AddressEditFragment_MembersInjector(Provider<AddressEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressEditFragment> create(Provider<AddressEditPresenter> presenterProvider) {
    return new AddressEditFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddressEditFragment instance) {
    // DoubleCheck.lazy makes every get() on this Lazy return the instance from its first call, so
    // the fragment keeps one presenter even if createPresenter runs again.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  /**
   * Static, so the component can set the field without building an injector.
   */
  public static void injectLazyPresenter(AddressEditFragment instance, Lazy<AddressEditPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }
}
