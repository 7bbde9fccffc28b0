/*
 * Dagger members injector for ConfirmationFragment. It holds providers for the presenter and the
 * view state, and for each fragment it injects, it writes a new Lazy around each provider into the
 * fragment's public fields.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ConfirmationFragment_MembersInjector implements MembersInjector<ConfirmationFragment> {

  public final Provider<ConfirmationPresenter> presenterProvider;
  public final Provider<ConfirmationViewState> viewStateProvider;

  public ConfirmationFragment_MembersInjector(Provider<ConfirmationPresenter> presenterProvider, Provider<ConfirmationViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<ConfirmationFragment> create(Provider<ConfirmationPresenter> presenterProvider, Provider<ConfirmationViewState> viewStateProvider) {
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
    // DoubleCheck.lazy waits until the first get() to call the provider and caches that result, so
    // each fragment gets at most one presenter and one view state through these fields.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }
}
