/*
 * Wraps ApplicationModule.provideAppsFlyerTracker as a Provider: get() delegates to the static
 * method, which calls the module and checks the result.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.utils.analytics.AppsFlyerTracker;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppsFlyerTrackerFactory implements Provider<AppsFlyerTracker> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideAppsFlyerTrackerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppsFlyerTracker get() {
    return provideAppsFlyerTracker(module);
  }

  public static ApplicationModule_ProvideAppsFlyerTrackerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppsFlyerTrackerFactory(module);
  }

  public static AppsFlyerTracker provideAppsFlyerTracker(ApplicationModule instance) {
    // The tracker cannot be null; if the module returns null, a NullPointerException with this
    // message is thrown at injection time.
    return Objects.requireNonNull(instance.provideAppsFlyerTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
