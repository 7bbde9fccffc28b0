/*
 * Supplies a BarcodeTracker by reading the analytics logger, dispatcher, search repository and
 * product repository from their providers and passing them to the scanner module's
 * provideBarcodeTracker. Nothing is cached here: each get() fetches all four dependencies again
 * and calls the module method anew. The static method rejects a null result with a
 * NullPointerException carrying a fixed message.
 */
package com.raldarel.android.senukai.ui.scanner;

import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.data.repository.SearchRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class ScannerInjection_ScannerModule_ProvideBarcodeTrackerFactory implements Provider<BarcodeTracker> {
  public final ScannerInjection.ScannerModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Stores the module and providers without calling any of them, so nothing is resolved until
   * get() runs.
   */
  public ScannerInjection_ScannerModule_ProvideBarcodeTrackerFactory(
      ScannerInjection.ScannerModule module,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public BarcodeTracker get() {
    // Dependencies are fetched in the order the module method declares its parameters; reordering
    // here would pass a value into the wrong slot only if two parameters shared a type, which none
    // do.
    return provideBarcodeTracker(
        module,
        analyticsLoggerProvider.get(),
        dispatcherProvider.get(),
        searchRepositoryProvider.get(),
        productRepositoryProvider.get());
  }

  public static ScannerInjection_ScannerModule_ProvideBarcodeTrackerFactory create(
      ScannerInjection.ScannerModule module,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new ScannerInjection_ScannerModule_ProvideBarcodeTrackerFactory(
        module,
        analyticsLoggerProvider,
        dispatcherProvider,
        searchRepositoryProvider,
        productRepositoryProvider);
  }

  public static BarcodeTracker provideBarcodeTracker(
      ScannerInjection.ScannerModule instance,
      AnalyticsLogger analyticsLogger,
      Dispatcher dispatcher,
      SearchRepository searchRepository,
      ProductRepository productRepository) {
    // Objects.requireNonNull throws at injection time when the module method returns null, naming
    // the broken rule in its message.
    return Objects.requireNonNull(
        instance.provideBarcodeTracker(
            analyticsLogger, dispatcher, searchRepository, productRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
