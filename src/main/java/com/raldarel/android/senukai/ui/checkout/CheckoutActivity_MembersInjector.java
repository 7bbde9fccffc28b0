package com.raldarel.android.senukai.ui.checkout;

import dagger.Lazy;
import dagger.MembersInjector;

import se.a_2;

/**
 * Wraps each provider in a Dagger Lazy. The presenter and view state are obtained only when
 * createPresenter or createViewState calls get(). Repeated get() calls then return the same
 * instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  public final a_2<CheckoutPresenter> presenterProvider;

  public final a_2<CheckoutViewState> viewStateProvider;

  public CheckoutActivity_MembersInjector(a_2<CheckoutPresenter> presenterProvider,
      a_2<CheckoutViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<CheckoutActivity> create(
      a_2<CheckoutPresenter> presenterProvider,
      a_2<CheckoutViewState> viewStateProvider) {
    return new CheckoutActivity_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    injectLazyPresenter(instance, kd.a_2.a(presenterProvider));
    injectLazyViewState(instance, kd.a_2.a(viewStateProvider));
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
