/*
 * Fills CheckoutActivity's two Lazy fields from providers. injectMembers wraps each provider in
 * DoubleCheck.lazy, so each Lazy calls its provider at most once, on its first get(), and returns
 * that same instance afterwards. The static inject methods only assign a field and accept any
 * Lazy. create is a static factory that does the same as the constructor.
 */
package com.raldarel.android.senukai.ui.checkout;

import dagger.internal.DoubleCheck;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  public final Provider<CheckoutPresenter> presenterProvider;

  public final Provider<CheckoutViewState> viewStateProvider;

  public CheckoutActivity_MembersInjector(Provider<CheckoutPresenter> presenterProvider,
      Provider<CheckoutViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<CheckoutActivity> create(
      Provider<CheckoutPresenter> presenterProvider,
      Provider<CheckoutViewState> viewStateProvider) {
    return new CheckoutActivity_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // Nothing is created here; the presenter and view state come into being only when
    // createPresenter and createViewState call get().
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(CheckoutActivity instance,
      Lazy<CheckoutPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectLazyViewState(CheckoutActivity instance,
      Lazy<CheckoutViewState> lazyViewState) {
    instance.lazyViewState = lazyViewState;
  }
}
