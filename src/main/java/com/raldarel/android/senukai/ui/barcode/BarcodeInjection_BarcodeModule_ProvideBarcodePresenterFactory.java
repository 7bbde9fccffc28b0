/*
 * Provider that builds the barcode presenter by calling the module's provide method with a logger
 * taken from the logger provider. The static create and provideBarcodePresenter methods let
 * callers build the factory or the presenter without an instance of this class.
 */
package com.raldarel.android.senukai.ui.barcode;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class BarcodeInjection_BarcodeModule_ProvideBarcodePresenterFactory implements Provider<BarcodePresenter> {
  public final BarcodeInjection.BarcodeModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public BarcodeInjection_BarcodeModule_ProvideBarcodePresenterFactory(
      BarcodeInjection.BarcodeModule module, Provider<AnalyticsLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BarcodePresenter get() {
    // Each call fetches the logger again and asks the module for a new presenter.
    return provideBarcodePresenter(module, loggerProvider.get());
  }

  public static BarcodeInjection_BarcodeModule_ProvideBarcodePresenterFactory create(
      BarcodeInjection.BarcodeModule module, Provider<AnalyticsLogger> loggerProvider) {
    return new BarcodeInjection_BarcodeModule_ProvideBarcodePresenterFactory(module, loggerProvider);
  }

  public static BarcodePresenter provideBarcodePresenter(BarcodeInjection.BarcodeModule instance,
      AnalyticsLogger analyticsLogger) {
    // A null from the module is turned into a NullPointerException with this message.
    return Objects.requireNonNull(instance.provideBarcodePresenter(analyticsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
