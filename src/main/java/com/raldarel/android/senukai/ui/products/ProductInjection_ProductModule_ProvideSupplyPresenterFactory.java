/*
 * Creates SupplyPresenter instances by handing an AnalyticsLogger and a Dispatcher to
 * ProductInjection.ProductModule. get() resolves both providers and delegates to the static
 * provideSupplyPresenter.
 */
package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class ProductInjection_ProductModule_ProvideSupplyPresenterFactory implements Provider<SupplyPresenter> {
  public final ProductInjection.ProductModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public ProductInjection_ProductModule_ProvideSupplyPresenterFactory(ProductInjection.ProductModule module,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SupplyPresenter get() {
    // Both providers are queried on every call; nothing is cached between calls.
    return provideSupplyPresenter(module, analyticsLoggerProvider.get(), dispatcherProvider.get());
  }

  public static ProductInjection_ProductModule_ProvideSupplyPresenterFactory create(
      ProductInjection.ProductModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new ProductInjection_ProductModule_ProvideSupplyPresenterFactory(module, analyticsLoggerProvider, dispatcherProvider);
  }

  public static SupplyPresenter provideSupplyPresenter(ProductInjection.ProductModule instance,
      AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
    // A null returned by the module fails here with NullPointerException and this message, rather
    // than being passed back to the caller.
    return Objects.requireNonNull(instance.provideSupplyPresenter(analyticsLogger, dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
