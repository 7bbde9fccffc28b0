/*
 * Supplies a ProductScannerPresenter by reading the analytics logger and dispatcher from their
 * providers on each get() and passing them to the scanner module's provideProductScannerPresenter.
 * The static method rejects a null result with a NullPointerException, so injection never receives
 * null.
 */
package com.raldarel.android.senukai.ui.scanner;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class ScannerInjection_ScannerModule_ProvideProductScannerPresenterFactory implements Provider<ProductScannerPresenter> {
  public final ScannerInjection.ScannerModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  /**
   * Only stores its arguments; the providers are not called until get().
   */
  public ScannerInjection_ScannerModule_ProvideProductScannerPresenterFactory(
      ScannerInjection.ScannerModule module,
      Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProductScannerPresenter get() {
    // Each call fetches both dependencies again and builds through the module method, with no
    // caching in this class.
    return provideProductScannerPresenter(module, loggerProvider.get(), dispatcherProvider.get());
  }

  public static ScannerInjection_ScannerModule_ProvideProductScannerPresenterFactory create(
      ScannerInjection.ScannerModule module,
      Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new ScannerInjection_ScannerModule_ProvideProductScannerPresenterFactory(
        module, loggerProvider, dispatcherProvider);
  }

  public static ProductScannerPresenter provideProductScannerPresenter(
      ScannerInjection.ScannerModule instance, AnalyticsLogger logger, Dispatcher dispatcher) {
    return Objects.requireNonNull(
        instance.provideProductScannerPresenter(logger, dispatcher),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
