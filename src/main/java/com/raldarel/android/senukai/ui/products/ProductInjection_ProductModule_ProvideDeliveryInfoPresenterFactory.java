/*
 * Adapts one module method to the Provider interface: get() first resolves the logger, then the
 * static provideDeliveryInfoPresenter passes it with the stored module to the module method and
 * rejects a null result. The factory keeps no presenter, so every get() calls the module method
 * again.
 */
package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.ui.products.delivery.DeliveryInfoPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies a DeliveryInfoPresenter from the product module, taking the AnalyticsLogger from its
 * provider only when get() runs.
 */
public final class ProductInjection_ProductModule_ProvideDeliveryInfoPresenterFactory implements Provider<DeliveryInfoPresenter> {
  public final ProductInjection.ProductModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public ProductInjection_ProductModule_ProvideDeliveryInfoPresenterFactory(
      ProductInjection.ProductModule module, Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public DeliveryInfoPresenter get() {
    return provideDeliveryInfoPresenter(module, analyticsLoggerProvider.get());
  }

  public static ProductInjection_ProductModule_ProvideDeliveryInfoPresenterFactory create(
      ProductInjection.ProductModule module, Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new ProductInjection_ProductModule_ProvideDeliveryInfoPresenterFactory(module, analyticsLoggerProvider);
  }

  /**
   * Static so a presenter can be built from a module and an already resolved logger without any
   * factory; a null from the module throws NullPointerException with the message below.
   */
  public static DeliveryInfoPresenter provideDeliveryInfoPresenter(
      ProductInjection.ProductModule instance, AnalyticsLogger analyticsLogger) {
    return Objects.requireNonNull(instance.provideDeliveryInfoPresenter(analyticsLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
