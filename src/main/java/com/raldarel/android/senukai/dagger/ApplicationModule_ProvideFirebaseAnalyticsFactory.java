/*
 * Provides the FirebaseAnalytics instance returned by ApplicationModule, with get() delegating to
 * the static method on every call.
 */
package com.raldarel.android.senukai.dagger;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFirebaseAnalyticsFactory implements Provider<FirebaseAnalytics> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideFirebaseAnalyticsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module);
  }

  public static ApplicationModule_ProvideFirebaseAnalyticsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFirebaseAnalyticsFactory(module);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(ApplicationModule instance) {
    // requireNonNull throws NullPointerException with this message if the module yields null.
    return Objects.requireNonNull(instance.provideFirebaseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
