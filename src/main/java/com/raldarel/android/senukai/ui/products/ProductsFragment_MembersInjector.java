/*
 * Dagger members injector that sets the fragment's three injected fields. The presenter and view
 * state providers are wrapped in DoubleCheck.lazy, so each is built on the first get() and that
 * same instance is returned afterwards. Prefs is taken from its provider at injection time.
 */
package com.raldarel.android.senukai.ui.products;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import com.raldarel.android.senukai.utils.Prefs;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ProductsFragment_MembersInjector implements MembersInjector<ProductsFragment> {
  public final Provider<ProductsPresenter> lazyPresenterProvider;

  public final Provider<ProductsViewState> lazyViewStateProvider;

  public final Provider<Prefs> prefsProvider;

  public ProductsFragment_MembersInjector(Provider<ProductsPresenter> lazyPresenterProvider,
      Provider<ProductsViewState> lazyViewStateProvider, Provider<Prefs> prefsProvider) {
    this.lazyPresenterProvider = lazyPresenterProvider;
    this.lazyViewStateProvider = lazyViewStateProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ProductsFragment> create(
      Provider<ProductsPresenter> lazyPresenterProvider,
      Provider<ProductsViewState> lazyViewStateProvider, Provider<Prefs> prefsProvider) {
    return new ProductsFragment_MembersInjector(
        lazyPresenterProvider, lazyViewStateProvider, prefsProvider);
  }

  @Override
  public void injectMembers(ProductsFragment instance) {
    // Each injection creates new Lazy holders, so two fragments share a presenter only if the
    // provider itself returns a shared one.
    injectLazyPresenter(instance, DoubleCheck.lazy(lazyPresenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(lazyViewStateProvider));
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectLazyPresenter(
      ProductsFragment instance, Lazy<ProductsPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectLazyViewState(
      ProductsFragment instance, Lazy<ProductsViewState> lazyViewState) {
    instance.lazyViewState = lazyViewState;
  }

  public static void injectPrefs(ProductsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
