package com.raldarel.android.senukai.ui.barcode;

import dagger.Lazy;
import dagger.MembersInjector;

import se.a_2;

/**
 * Injects the presenter and view state as Lazy values, so neither exists until createPresenter or
 * createViewState calls get().
 */
public final class BarcodeActivity_MembersInjector implements MembersInjector<BarcodeActivity> {
  public final a_2<BarcodePresenter> presenterProvider;

  public final a_2<BarcodeViewState> viewStateProvider;

  public BarcodeActivity_MembersInjector(a_2<BarcodePresenter> presenterProvider,
      a_2<BarcodeViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<BarcodeActivity> create(
      a_2<BarcodePresenter> presenterProvider,
      a_2<BarcodeViewState> viewStateProvider) {
    return new BarcodeActivity_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(BarcodeActivity instance) {
    // Each provider goes through kd.a_2.a to get the Lazy the setters expect.
    injectLazyPresenter(instance, kd.a_2.a(presenterProvider));
    injectLazyViewState(instance, kd.a_2.a(viewStateProvider));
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
