/*
 * Fills CategoriesActivity's presenter and analytics fields from their providers. The presenter
 * provider is wrapped in a memoizing Lazy, so the presenter is built on the activity's first
 * request and reused after that. The analytics logger is fetched immediately.
 */
package com.raldarel.android.senukai.ui.categories;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesActivity_MembersInjector implements MembersInjector<CategoriesActivity> {
  public final Provider<CategoriesPresenter> presenterProvider;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public CategoriesActivity_MembersInjector(Provider<CategoriesPresenter> presenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<CategoriesActivity> create(
      Provider<CategoriesPresenter> presenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new CategoriesActivity_MembersInjector(presenterProvider, analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(CategoriesActivity instance) {
    // Each injection makes a fresh Lazy, so a second injectMembers call would build a new
    // presenter the next time one is requested.
    injectLazyPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  public static void injectLazyPresenter(CategoriesActivity instance,
      Lazy<CategoriesPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectAnalyticsLogger(CategoriesActivity instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
