/*
 * Adapts ARModule.provideARPromoPresenter to a javax.inject Provider<ARPromoPresenter>. It holds
 * the module and one Provider per constructor argument, and resolves each argument only when get()
 * runs. The instance path and the static path both go through the same null check. Scoping is not
 * applied here: the component wraps this factory in a DoubleCheck to cache the result.
 */
package com.raldarel.android.senukai.ui.ar;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class ARInjection_ARModule_ProvideARPromoPresenterFactory implements Provider<ARPromoPresenter> {
  public final ARInjection.ARModule module;

  public final Provider<AnalyticsLogger> injectedAnalyticsLoggerProvider;

  public final Provider<Dispatcher> injectedDispatcherProvider;

  public final Provider<FirebaseTracker> injectedFirebaseTrackerProvider;

  public ARInjection_ARModule_ProvideARPromoPresenterFactory(ARInjection.ARModule module,
      Provider<AnalyticsLogger> injectedAnalyticsLoggerProvider,
      Provider<Dispatcher> injectedDispatcherProvider,
      Provider<FirebaseTracker> injectedFirebaseTrackerProvider) {
    this.module = module;
    this.injectedAnalyticsLoggerProvider = injectedAnalyticsLoggerProvider;
    this.injectedDispatcherProvider = injectedDispatcherProvider;
    this.injectedFirebaseTrackerProvider = injectedFirebaseTrackerProvider;
  }

  @Override
  public ARPromoPresenter get() {
    // Each call fetches all three dependencies again and calls the module again, so without outer
    // caching every get() yields a new presenter.
    return provideARPromoPresenter(module, injectedAnalyticsLoggerProvider.get(), injectedDispatcherProvider.get(), injectedFirebaseTrackerProvider.get());
  }

  public static ARInjection_ARModule_ProvideARPromoPresenterFactory create(ARInjection.ARModule module,
      Provider<AnalyticsLogger> injectedAnalyticsLoggerProvider,
      Provider<Dispatcher> injectedDispatcherProvider,
      Provider<FirebaseTracker> injectedFirebaseTrackerProvider) {
    return new ARInjection_ARModule_ProvideARPromoPresenterFactory(module, injectedAnalyticsLoggerProvider, injectedDispatcherProvider, injectedFirebaseTrackerProvider);
  }

  public static ARPromoPresenter provideARPromoPresenter(ARInjection.ARModule module,
      AnalyticsLogger injectedAnalyticsLogger, Dispatcher injectedDispatcher,
      FirebaseTracker injectedFirebaseTracker) {
    // requireNonNull turns a null from the module into a NullPointerException with this message,
    // so null never reaches an injected field.
    return Objects.requireNonNull(module.provideARPromoPresenter(injectedAnalyticsLogger, injectedDispatcher, injectedFirebaseTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
