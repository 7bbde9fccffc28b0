/*
 * Hands out ProductsPresenter instances built by ProductInjection.ProductModule from an
 * AnalyticsLogger, a Dispatcher, a ProductRepository and Prefs. The four providers are stored at
 * construction and are only queried inside get(). get() passes the four resolved values to the
 * static provideProductsPresenter, which can also be used on its own and turns a null from the
 * module into an exception.
 */
package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class ProductInjection_ProductModule_ProvideProductsPresenterFactory implements Provider<ProductsPresenter> {
  public final ProductInjection.ProductModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<ProductRepository> productRepositoryProvider;

  public final Provider<Prefs> prefsProvider;

  /**
   * The parameter order here is logger, dispatcher, repository, prefs. create(), get() and
   * provideProductsPresenter all keep this same order.
   */
  public ProductInjection_ProductModule_ProvideProductsPresenterFactory(ProductInjection.ProductModule module,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<ProductRepository> productRepositoryProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ProductsPresenter get() {
    // All four providers are asked anew on each call, in argument order, before the module is
    // invoked.
    return provideProductsPresenter(module, analyticsLoggerProvider.get(), dispatcherProvider.get(), productRepositoryProvider.get(), prefsProvider.get());
  }

  public static ProductInjection_ProductModule_ProvideProductsPresenterFactory create(
      ProductInjection.ProductModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductRepository> productRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new ProductInjection_ProductModule_ProvideProductsPresenterFactory(module, analyticsLoggerProvider, dispatcherProvider, productRepositoryProvider, prefsProvider);
  }

  public static ProductsPresenter provideProductsPresenter(ProductInjection.ProductModule instance,
      AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
      ProductRepository productRepository, Prefs prefs) {
    // A null result from the module throws NullPointerException with this message, so callers
    // never receive null.
    return Objects.requireNonNull(instance.provideProductsPresenter(analyticsLogger, dispatcher, productRepository, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
