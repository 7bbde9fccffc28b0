package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.utils.Prefs;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Fills the fragment's public injected fields from the three providers.
 */
public final class ProductsFragment_MembersInjector implements MembersInjector<ProductsFragment> {
  public final se.a_2<ProductsPresenter> lazyPresenterProvider;

  public final se.a_2<ProductsViewState> lazyViewStateProvider;

  public final se.a_2<Prefs> prefsProvider;

  public ProductsFragment_MembersInjector(se.a_2<ProductsPresenter> lazyPresenterProvider,
      se.a_2<ProductsViewState> lazyViewStateProvider, se.a_2<Prefs> prefsProvider) {
    this.lazyPresenterProvider = lazyPresenterProvider;
    this.lazyViewStateProvider = lazyViewStateProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ProductsFragment> create(
      se.a_2<ProductsPresenter> lazyPresenterProvider,
      se.a_2<ProductsViewState> lazyViewStateProvider, se.a_2<Prefs> prefsProvider) {
    return new ProductsFragment_MembersInjector(
        lazyPresenterProvider, lazyViewStateProvider, prefsProvider);
  }

  @Override
  public void injectMembers(ProductsFragment instance) {
    // The presenter and view state are passed as Lazy and created on first get(). Prefs is
    // resolved now.
    injectLazyPresenter(instance, kd.a_2.a(lazyPresenterProvider));
    injectLazyViewState(instance, kd.a_2.a(lazyViewStateProvider));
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
