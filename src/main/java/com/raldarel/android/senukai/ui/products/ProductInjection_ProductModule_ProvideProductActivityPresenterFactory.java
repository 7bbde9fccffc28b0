/*
 * Builds ProductPresenter instances through ProductInjection.ProductModule from eight
 * dependencies, each held behind its own javax.inject.Provider. Construction and create() only
 * store the module and the providers, so no dependency is resolved until get() runs. get() pulls
 * one value from each provider and forwards them all to the static
 * provideProductActivityPresenter. That static method can also be called on its own with values
 * already in hand, and it turns a null result from the module into an exception.
 */
package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.data.repository.CartRepository;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class ProductInjection_ProductModule_ProvideProductActivityPresenterFactory implements Provider<ProductPresenter> {
  public final ProductInjection.ProductModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<ProductRepository> productRepositoryProvider;

  public final Provider<CartRepository> cartRepositoryProvider;

  public final Provider<ListRepository> listRepositoryProvider;

  public final Provider<FirebaseTracker> firebaseTrackerProvider;

  public final Provider<Features> featuresProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  /**
   * Only references are stored here and nothing is checked; a null provider would surface as a
   * NullPointerException on the first get(), not at construction.
   */
  public ProductInjection_ProductModule_ProvideProductActivityPresenterFactory(
      ProductInjection.ProductModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Prefs> prefsProvider, Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider, Provider<Features> featuresProvider,
      Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.prefsProvider = prefsProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.featuresProvider = featuresProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProductPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried from the analytics
    // logger through to the dispatcher. Each call to get() queries all eight again rather than
    // reusing earlier values.
    return provideProductActivityPresenter(module, analyticsLoggerProvider.get(), prefsProvider.get(), productRepositoryProvider.get(), cartRepositoryProvider.get(), listRepositoryProvider.get(), firebaseTrackerProvider.get(), featuresProvider.get(), dispatcherProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and simply forwards them. Every
   * parameter has a distinct type, so a swapped argument fails to compile rather than wiring the
   * wrong dependency.
   */
  public static ProductInjection_ProductModule_ProvideProductActivityPresenterFactory create(
      ProductInjection.ProductModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Prefs> prefsProvider, Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<FirebaseTracker> firebaseTrackerProvider, Provider<Features> featuresProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new ProductInjection_ProductModule_ProvideProductActivityPresenterFactory(module, analyticsLoggerProvider, prefsProvider, productRepositoryProvider, cartRepositoryProvider, listRepositoryProvider, firebaseTrackerProvider, featuresProvider, dispatcherProvider);
  }

  public static ProductPresenter provideProductActivityPresenter(ProductInjection.ProductModule instance,
      AnalyticsLogger analyticsLogger, Prefs prefs, ProductRepository productRepository,
      CartRepository cartRepository, ListRepository listRepository,
      FirebaseTracker firebaseTracker, Features features, Dispatcher dispatcher) {
    // The eight values reach the module in exactly the order received. If the module returns null,
    // requireNonNull throws NullPointerException with this message instead of returning null to
    // the caller.
    return Objects.requireNonNull(instance.provideProductActivityPresenter(analyticsLogger, prefs, productRepository, cartRepository, listRepository, firebaseTracker, features, dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
