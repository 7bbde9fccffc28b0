/*
 * Fills LobbyActivity's two injected fields from Dagger providers when injectMembers is called.
 * The presenter provider is wrapped with DoubleCheck.lazy, so no presenter exists until the
 * activity first calls get(), and that first result is reused. The analytics logger is fetched
 * from its provider right away. The static inject methods only assign the fields.
 */
package com.raldarel.android.senukai.ui.lobby;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Sets LobbyActivity's lazy presenter, which createPresenter() reads, and its analytics logger.
 */
public final class LobbyActivity_MembersInjector implements MembersInjector<LobbyActivity> {
  public final Provider<LobbyPresenter> lazyPresenterProvider;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public LobbyActivity_MembersInjector(Provider<LobbyPresenter> lazyPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.lazyPresenterProvider = lazyPresenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<LobbyActivity> create(
      Provider<LobbyPresenter> lazyPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new LobbyActivity_MembersInjector(lazyPresenterProvider, analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(LobbyActivity instance) {
    injectLazyPresenter(instance, DoubleCheck.lazy(lazyPresenterProvider));
    // Resolved eagerly, unlike the presenter, so the logger is usable as soon as injection
    // returns.
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  public static void injectLazyPresenter(LobbyActivity instance,
      Lazy<LobbyPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void injectAnalyticsLogger(LobbyActivity instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
