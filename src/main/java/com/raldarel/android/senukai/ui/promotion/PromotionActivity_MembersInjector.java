/*
 * Dagger members injector for PromotionActivity: it gets an AnalyticsLogger from its provider and
 * writes it into the activity's public analyticsLogger field.
 */
package com.raldarel.android.senukai.ui.promotion;

import javax.inject.Provider;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.MembersInjector;

public final class PromotionActivity_MembersInjector implements MembersInjector<PromotionActivity> {
  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public PromotionActivity_MembersInjector(Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<PromotionActivity> create(
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new PromotionActivity_MembersInjector(analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(PromotionActivity instance) {
    // Calls the provider anew each time an instance is injected, so whether every activity shares
    // one logger depends on how the provider is scoped.
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  public static void injectAnalyticsLogger(
      PromotionActivity instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
