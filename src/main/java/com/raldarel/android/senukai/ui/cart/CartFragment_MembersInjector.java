/*
 * Dagger members injector that fills CartFragment's cartPresenter and prefs fields from two
 * providers. injectMembers asks each provider for a value on every call, the presenter first and
 * then prefs, while the static inject methods each set one field directly. createPresenter in the
 * fragment returns whatever was stored here, so injection must come before presenter creation.
 */
package com.raldarel.android.senukai.ui.cart;

import javax.inject.Provider;

import com.raldarel.android.senukai.utils.Prefs;

import dagger.MembersInjector;

public final class CartFragment_MembersInjector
    implements MembersInjector<CartFragment> {
  public final Provider<CartFragmentPresenter> presenterProvider;
  public final Provider<Prefs> prefsProvider;


  public CartFragment_MembersInjector(Provider<CartFragmentPresenter> presenterProvider,
      Provider<Prefs> prefsProvider) {

    this.presenterProvider = presenterProvider;
    this.prefsProvider = prefsProvider;
  }


  public static MembersInjector<CartFragment> create(Provider<CartFragmentPresenter> presenterProvider,
      Provider<Prefs> prefsProvider) {
    return new CartFragment_MembersInjector(presenterProvider, prefsProvider);
  }


  @Override
  public void injectMembers(CartFragment instance) {
    injectCartFragmentPresenter(instance, presenterProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectCartFragmentPresenter(CartFragment instance, CartFragmentPresenter cartPresenter) {
    instance.cartPresenter = cartPresenter;
  }

  public static void injectPrefs(CartFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
