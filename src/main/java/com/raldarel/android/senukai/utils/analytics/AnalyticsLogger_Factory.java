package com.raldarel.android.senukai.utils.analytics;

import m1.k_2;

import se.a_2;

/**
 * Every get() builds a new AnalyticsLogger and reads each dependency from its provider at that
 * moment. Nothing is cached here.
 */
public final class AnalyticsLogger_Factory implements a_2<AnalyticsLogger> {

    public final a_2<FirebaseTracker> firebaseTrackerProvider;
    public final a_2<TrackHelper> trackHelperProvider;
    public final a_2<k_2> facebookLoggerProvider;
    public final a_2<AppsFlyerTracker> appsFlyerTrackerProvider;

    public AnalyticsLogger_Factory(
            a_2<FirebaseTracker> firebaseTrackerProvider,
            a_2<TrackHelper> trackHelperProvider,
            a_2<k_2> facebookLoggerProvider,
            a_2<AppsFlyerTracker> appsFlyerTrackerProvider) {
        this.firebaseTrackerProvider = firebaseTrackerProvider;
        this.trackHelperProvider = trackHelperProvider;
        this.facebookLoggerProvider = facebookLoggerProvider;
        this.appsFlyerTrackerProvider = appsFlyerTrackerProvider;
    }

    @Override
    public AnalyticsLogger get() {
        return newInstance(
                firebaseTrackerProvider.get(),
                trackHelperProvider.get(),
                facebookLoggerProvider.get(),
                appsFlyerTrackerProvider.get());
    }

    /**
     * Only wraps the four providers. No provider is queried until get() is called.
     */
    public static AnalyticsLogger_Factory create(
            a_2<FirebaseTracker> firebaseTrackerProvider,
            a_2<TrackHelper> trackHelperProvider,
            a_2<k_2> facebookLoggerProvider,
            a_2<AppsFlyerTracker> appsFlyerTrackerProvider) {
        return new AnalyticsLogger_Factory(
                firebaseTrackerProvider,
                trackHelperProvider,
                facebookLoggerProvider,
                appsFlyerTrackerProvider);
    }

    /**
     * Builds a logger from ready instances, skipping the providers. Argument order matches the
     * AnalyticsLogger constructor.
     */
    public static AnalyticsLogger newInstance(
            FirebaseTracker firebaseTracker,
            TrackHelper trackHelper,
            k_2 facebookLogger,
            AppsFlyerTracker appsFlyerTracker) {
        return new AnalyticsLogger(firebaseTracker, trackHelper, facebookLogger, appsFlyerTracker);
    }
}
