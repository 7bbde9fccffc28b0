/*
 * Builds TrackHelper objects by passing a Tracker from trackerProvider to
 * ApplicationModule.provideTrackHelper. A Tracker is fetched on each get(). The static method
 * checks that the module result is not null and throws NullPointerException otherwise.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.utils.analytics.TrackHelper;

import com.google.android.gms.analytics.Tracker;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTrackHelperFactory implements Provider<TrackHelper> {
  public final ApplicationModule module;

  public final Provider<Tracker> trackerProvider;

  public ApplicationModule_ProvideTrackHelperFactory(ApplicationModule module, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackHelper get() {
    // The Tracker may itself come from ApplicationModule_ProvideTrackerFactory, so one get() here
    // can also create a Tracker through the module.
    return provideTrackHelper(module, trackerProvider.get());
  }

  public static ApplicationModule_ProvideTrackHelperFactory create(ApplicationModule module, Provider<Tracker> trackerProvider) {
    return new ApplicationModule_ProvideTrackHelperFactory(module, trackerProvider);
  }

  public static TrackHelper provideTrackHelper(ApplicationModule instance, Tracker tracker) {
    return Objects.requireNonNull(instance.provideTrackHelper(tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
