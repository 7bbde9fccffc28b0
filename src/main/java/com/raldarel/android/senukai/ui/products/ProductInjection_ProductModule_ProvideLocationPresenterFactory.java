/*
 * Supplies LocationPresenter instances on demand by asking a ProductInjection.ProductModule to
 * build one from an AnalyticsLogger and a Dispatcher. The constructor and create() only store the
 * module and the two providers. get() resolves both dependencies and forwards them to the static
 * provideLocationPresenter, which can also be called directly with ready values.
 */
package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.base.location.LocationPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class ProductInjection_ProductModule_ProvideLocationPresenterFactory implements Provider<LocationPresenter> {
  public final ProductInjection.ProductModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public ProductInjection_ProductModule_ProvideLocationPresenterFactory(ProductInjection.ProductModule module,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LocationPresenter get() {
    // Both providers are queried again on every call, so whether presenters share a logger or
    // dispatcher depends on how those providers hand out values.
    return provideLocationPresenter(module, analyticsLoggerProvider.get(), dispatcherProvider.get());
  }

  public static ProductInjection_ProductModule_ProvideLocationPresenterFactory create(
      ProductInjection.ProductModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new ProductInjection_ProductModule_ProvideLocationPresenterFactory(module, analyticsLoggerProvider, dispatcherProvider);
  }

  public static LocationPresenter provideLocationPresenter(ProductInjection.ProductModule instance,
      AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
    // A null from the module is not passed on; it throws NullPointerException carrying this
    // message.
    return Objects.requireNonNull(instance.provideLocationPresenter(analyticsLogger, dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
