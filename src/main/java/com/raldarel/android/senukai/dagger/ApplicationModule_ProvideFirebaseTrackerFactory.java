/*
 * Builds a FirebaseTracker from a FirebaseAnalytics through the module's provideFirebaseTracker.
 * get() resolves the analytics provider and passes its value to the static method, which calls the
 * module and rejects null.
 */
package com.raldarel.android.senukai.dagger;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFirebaseTrackerFactory implements Provider<FirebaseTracker> {
  public final ApplicationModule module;

  /**
   * Queried on each get(); whether the analytics instance is shared depends on this provider.
   */
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ApplicationModule_ProvideFirebaseTrackerFactory(ApplicationModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseTracker get() {
    return provideFirebaseTracker(module, firebaseAnalyticsProvider.get());
  }

  public static ApplicationModule_ProvideFirebaseTrackerFactory create(ApplicationModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ApplicationModule_ProvideFirebaseTrackerFactory(module, firebaseAnalyticsProvider);
  }

  public static FirebaseTracker provideFirebaseTracker(ApplicationModule instance, FirebaseAnalytics firebaseAnalytics) {
    // Throws NullPointerException with this message if the module returns null.
    return Objects.requireNonNull(instance.provideFirebaseTracker(firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
