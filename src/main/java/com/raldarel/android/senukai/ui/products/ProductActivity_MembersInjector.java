/*
 * Dagger members injector for the product activity: it keeps a provider for the presenter and one
 * for the analytics logger, and injectMembers writes both into the activity's public fields. The
 * presenter provider is wrapped with DoubleCheck.lazy, so no presenter is built until the activity
 * first calls get, and later calls return that same instance; the logger is fetched at once.
 */
package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  public final Provider<ProductPresenter> lazyPresenterProvider;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public ProductActivity_MembersInjector(Provider<ProductPresenter> lazyPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.lazyPresenterProvider = lazyPresenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<ProductActivity> create(
      Provider<ProductPresenter> lazyPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new ProductActivity_MembersInjector(lazyPresenterProvider, analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(ProductActivity instance) {
    // A new Lazy wrapper is made for each injection, so each activity instance memoizes its own
    // presenter.
    injectLazyPresenter(instance, DoubleCheck.lazy(lazyPresenterProvider));
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  public static void injectLazyPresenter(ProductActivity instance,
      Lazy<ProductPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectAnalyticsLogger(ProductActivity instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
