/*
 * Injects ShippingMethodSelectionFragment in two layers. First it fills the presenter and view
 * state Lazy fields declared by BaseSelectionFragment, using that class's injector, and then it
 * fills the fragment's own presenterLazy and adapterLazy. Every provider is wrapped with
 * DoubleCheck.lazy, so each object is built on its first get() and reused after that. The fragment
 * therefore holds two presenter Lazies, and createPresenter reads the subclass one.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import com.raldarel.android.senukai.base.selection.BaseSelectionFragment_MembersInjector;
import com.raldarel.android.senukai.base.selection.BaseSelectionPresenter;
import com.raldarel.android.senukai.base.selection.BaseSelectionViewState;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ShippingMethodSelectionFragment_MembersInjector implements MembersInjector<ShippingMethodSelectionFragment> {
  public final Provider<BaseSelectionPresenter> basePresenterProvider;

  public final Provider<BaseSelectionViewState> baseViewStateProvider;

  public final Provider<ShippingMethodSelectionPresenter> presenterProvider;

  public final Provider<ShippingMethodSelectionAdapter> adapterProvider;

  public ShippingMethodSelectionFragment_MembersInjector(
      Provider<BaseSelectionPresenter> basePresenterProvider,
      Provider<BaseSelectionViewState> baseViewStateProvider,
      Provider<ShippingMethodSelectionPresenter> presenterProvider,
      Provider<ShippingMethodSelectionAdapter> adapterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.baseViewStateProvider = baseViewStateProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ShippingMethodSelectionFragment> create(
      Provider<BaseSelectionPresenter> basePresenterProvider,
      Provider<BaseSelectionViewState> baseViewStateProvider,
      Provider<ShippingMethodSelectionPresenter> presenterProvider,
      Provider<ShippingMethodSelectionAdapter> adapterProvider) {
    return new ShippingMethodSelectionFragment_MembersInjector(basePresenterProvider, baseViewStateProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ShippingMethodSelectionFragment instance) {
    // Base-class fields are injected before the subclass fields, using the static methods of the
    // base injector.
    BaseSelectionFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(basePresenterProvider));
    BaseSelectionFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(baseViewStateProvider));
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    // The adapter is not created until createAdapter first calls get().
    injectLazyAdapter(instance, DoubleCheck.lazy(adapterProvider));
  }

  public static void injectLazyPresenter(ShippingMethodSelectionFragment instance,
      Lazy<ShippingMethodSelectionPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }

  public static void injectLazyAdapter(ShippingMethodSelectionFragment instance,
      Lazy<ShippingMethodSelectionAdapter> lazyAdapter) {
    instance.adapterLazy = lazyAdapter;
  }
}
