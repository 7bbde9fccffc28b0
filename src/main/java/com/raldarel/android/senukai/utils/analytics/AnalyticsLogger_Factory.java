/*
 * javax.inject Provider that builds a new AnalyticsLogger on every get() call. It asks each of its
 * four stored providers for a dependency, in the constructor's argument order. create wraps the
 * providers in a factory, and newInstance is the plain constructor call that get() uses, which
 * also works without providers. No instance is cached here, so any reuse of one AnalyticsLogger
 * must come from whatever wraps this provider.
 */
package com.raldarel.android.senukai.utils.analytics;

import com.facebook.appevents.AppEventsLogger;

import javax.inject.Provider;

public final class AnalyticsLogger_Factory implements Provider<AnalyticsLogger> {

    public final Provider<FirebaseTracker> firebaseTrackerProvider;
    public final Provider<TrackHelper> trackHelperProvider;
    public final Provider<AppEventsLogger> facebookLoggerProvider;
    public final Provider<AppsFlyerTracker> appsFlyerTrackerProvider;

    public AnalyticsLogger_Factory(
            Provider<FirebaseTracker> firebaseTrackerProvider,
            Provider<TrackHelper> trackHelperProvider,
            Provider<AppEventsLogger> facebookLoggerProvider,
            Provider<AppsFlyerTracker> appsFlyerTrackerProvider) {
        this.firebaseTrackerProvider = firebaseTrackerProvider;
        this.trackHelperProvider = trackHelperProvider;
        this.facebookLoggerProvider = facebookLoggerProvider;
        this.appsFlyerTrackerProvider = appsFlyerTrackerProvider;
    }

    /**
     * Each call pulls values from the providers anew; whether those are shared instances depends
     * on the providers themselves.
     */
    @Override
    public AnalyticsLogger get() {
        return newInstance(
                firebaseTrackerProvider.get(),
                trackHelperProvider.get(),
                facebookLoggerProvider.get(),
                appsFlyerTrackerProvider.get());
    }

    public static AnalyticsLogger_Factory create(
            Provider<FirebaseTracker> firebaseTrackerProvider,
            Provider<TrackHelper> trackHelperProvider,
            Provider<AppEventsLogger> facebookLoggerProvider,
            Provider<AppsFlyerTracker> appsFlyerTrackerProvider) {
        return new AnalyticsLogger_Factory(
                firebaseTrackerProvider,
                trackHelperProvider,
                facebookLoggerProvider,
                appsFlyerTrackerProvider);
    }

    public static AnalyticsLogger newInstance(
            FirebaseTracker firebaseTracker,
            TrackHelper trackHelper,
            AppEventsLogger facebookLogger,
            AppsFlyerTracker appsFlyerTracker) {
        return new AnalyticsLogger(firebaseTracker, trackHelper, facebookLogger, appsFlyerTracker);
    }
}
