/*
 * Supplies a ScannerPresenter by reading the analytics logger and dispatcher from their providers
 * on every get() and handing them to the scanner module's provideScannerPresenter. The static
 * method turns a null result into a NullPointerException with a fixed message.
 */
package com.raldarel.android.senukai.ui.scanner;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class ScannerInjection_ScannerModule_ProvideScannerPresenterFactory implements Provider<ScannerPresenter> {
  public final ScannerInjection.ScannerModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  /**
   * Holds the providers unresolved, so construction does no work and cannot fail on a missing
   * dependency.
   */
  public ScannerInjection_ScannerModule_ProvideScannerPresenterFactory(
      ScannerInjection.ScannerModule module,
      Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ScannerPresenter get() {
    // Builds anew on each call; nothing is cached here.
    return provideScannerPresenter(module, loggerProvider.get(), dispatcherProvider.get());
  }

  public static ScannerInjection_ScannerModule_ProvideScannerPresenterFactory create(
      ScannerInjection.ScannerModule module,
      Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new ScannerInjection_ScannerModule_ProvideScannerPresenterFactory(
        module, loggerProvider, dispatcherProvider);
  }

  public static ScannerPresenter provideScannerPresenter(
      ScannerInjection.ScannerModule instance, AnalyticsLogger logger, Dispatcher dispatcher) {
    return Objects.requireNonNull(
        instance.provideScannerPresenter(logger, dispatcher),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
