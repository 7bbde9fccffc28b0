/*
 * Assigns the presenter and view state of a ProductScannerActivity as Lazy wrappers around the
 * given providers. The static inject methods let the scanner component set each field on its own,
 * while injectMembers sets both.
 */
package com.raldarel.android.senukai.ui.scanner;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ProductScannerActivity_MembersInjector implements MembersInjector<ProductScannerActivity> {
  public final Provider<ProductScannerPresenter> presenterProvider;

  public final Provider<ProductScannerViewState> viewStateProvider;

  public ProductScannerActivity_MembersInjector(
      Provider<ProductScannerPresenter> presenterProvider,
      Provider<ProductScannerViewState> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<ProductScannerActivity> create(
      Provider<ProductScannerPresenter> presenterProvider,
      Provider<ProductScannerViewState> viewStateProvider) {
    return new ProductScannerActivity_MembersInjector(presenterProvider, viewStateProvider);
  }

  /**
   * Each call wraps the providers in new Lazy instances. Whether those instances share one object
   * therefore depends on whether the providers are scoped.
   */
  @Override
  public void injectMembers(ProductScannerActivity instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectLazyViewState(instance, DoubleCheck.lazy(viewStateProvider));
  }

  public static void injectLazyPresenter(ProductScannerActivity instance,
      Lazy<ProductScannerPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }

  public static void injectLazyViewState(ProductScannerActivity instance,
      Lazy<ProductScannerViewState> lazyViewState) {
    instance.viewStateLazy = lazyViewState;
  }
}
