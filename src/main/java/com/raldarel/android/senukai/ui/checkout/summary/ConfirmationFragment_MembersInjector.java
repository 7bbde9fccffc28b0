package com.raldarel.android.senukai.ui.checkout.summary;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Sets the fragment's two Lazy fields through static setters, so those fields must stay
 * non-private.
 */
public final class ConfirmationFragment_MembersInjector implements MembersInjector<ConfirmationFragment> {

  public final se.a_2<ConfirmationPresenter> presenterProvider;
  public final se.a_2<ConfirmationViewState> viewStateProvider;

  public ConfirmationFragment_MembersInjector(se.a_2<ConfirmationPresenter> presenterProvider, se.a_2<ConfirmationViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<ConfirmationFragment> create(se.a_2<ConfirmationPresenter> presenterProvider, se.a_2<ConfirmationViewState> viewStateProvider) {
    return new ConfirmationFragment_MembersInjector(presenterProvider, viewStateProvider);
  }

  public static void injectLazyPresenter(ConfirmationFragment instance, Lazy<ConfirmationPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectLazyViewState(ConfirmationFragment instance, Lazy<ConfirmationViewState> lazyViewState) {
    instance.lazyViewState = lazyViewState;
  }

  @Override
  public void injectMembers(ConfirmationFragment instance) {
    // Both fields must be set before the fragment calls createPresenter or createViewState.
    injectLazyPresenter(instance, kd.a_2.a(presenterProvider));
    injectLazyViewState(instance, kd.a_2.a(viewStateProvider));
  }
}
