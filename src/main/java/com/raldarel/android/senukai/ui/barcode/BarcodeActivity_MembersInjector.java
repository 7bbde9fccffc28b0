/*
 * Fills the activity's two Lazy fields from providers. Each provider is wrapped in
 * DoubleCheck.lazy, so the presenter and the view state are each built on their first get call, in
 * createPresenter and createViewState, and that instance is reused afterwards.
 */
package com.raldarel.android.senukai.ui.barcode;

import dagger.internal.DoubleCheck;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeActivity_MembersInjector implements MembersInjector<BarcodeActivity> {
  public final Provider<BarcodePresenter> presenterProvider;

  public final Provider<BarcodeViewState> viewStateProvider;

  public BarcodeActivity_MembersInjector(Provider<BarcodePresenter> presenterProvider,
      Provider<BarcodeViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<BarcodeActivity> create(
      Provider<BarcodePresenter> presenterProvider,
      Provider<BarcodeViewState> viewStateProvider) {
    return new BarcodeActivity_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(BarcodeActivity instance) {
    // A fresh Lazy per injection means each activity instance gets its own presenter and view
    // state.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(BarcodeActivity instance,
      Lazy<BarcodePresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectLazyViewState(BarcodeActivity instance,
      Lazy<BarcodeViewState> lazyViewState) {
    instance.lazyViewState = lazyViewState;
  }
}
