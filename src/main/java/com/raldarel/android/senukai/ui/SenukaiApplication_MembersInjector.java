/*
 * Fills SenukaiApplication's injected fields from six Dagger providers. injectMembers asks each
 * provider for a value and assigns it in a fixed order: prefs, firebaseTracker, remoteConfig,
 * analyticsLogger, features, then appRemoteConfig. The static inject methods each set one field
 * and can be called on their own. Whether a get() call returns a shared object or a fresh one
 * depends on how that binding is scoped.
 */
package com.raldarel.android.senukai.ui;

import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SenukaiApplication_MembersInjector implements MembersInjector<SenukaiApplication> {
    /**
     * There is one provider per injected field. The two AppRemoteConfig providers are kept apart
     * even though they supply the same type, so each of the two fields is filled from its own
     * provider.
     */
    public final Provider<Prefs> prefsProvider;
    public final Provider<FirebaseTracker> firebaseTrackerProvider;
    public final Provider<AppRemoteConfig> remoteConfigProvider;
    public final Provider<AnalyticsLogger> analyticsLoggerProvider;
    public final Provider<Features> featuresProvider;
    public final Provider<AppRemoteConfig> appRemoteConfigProvider;

    public SenukaiApplication_MembersInjector(Provider<Prefs> prefsProvider,
                                              Provider<FirebaseTracker> firebaseTrackerProvider,
                                              Provider<AppRemoteConfig> remoteConfigProvider,
                                              Provider<AnalyticsLogger> analyticsLoggerProvider,
                                              Provider<Features> featuresProvider,
                                              Provider<AppRemoteConfig> appRemoteConfigProvider) {
        this.prefsProvider = prefsProvider;
        this.firebaseTrackerProvider = firebaseTrackerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.featuresProvider = featuresProvider;
        this.appRemoteConfigProvider = appRemoteConfigProvider;
    }

    /**
     * Factory equivalent to the constructor. Keep the argument order matching the constructor's:
     * two parameters share the type Provider<AppRemoteConfig>, so swapping them would still
     * compile.
     */
    public static MembersInjector<SenukaiApplication> create(Provider<Prefs> prefsProvider,
                                                             Provider<FirebaseTracker> firebaseTrackerProvider,
                                                             Provider<AppRemoteConfig> remoteConfigProvider,
                                                             Provider<AnalyticsLogger> analyticsLoggerProvider,
                                                             Provider<Features> featuresProvider,
                                                             Provider<AppRemoteConfig> appRemoteConfigProvider) {
        return new SenukaiApplication_MembersInjector(prefsProvider, firebaseTrackerProvider,
                remoteConfigProvider, analyticsLoggerProvider, featuresProvider,
                appRemoteConfigProvider);
    }

    public static void injectAnalyticsLogger(SenukaiApplication instance,
                                             AnalyticsLogger analyticsLogger) {
        // Writes straight to the public field with no null check, so passing null leaves the field
        // null.
        instance.analyticsLogger = analyticsLogger;
    }

    public static void injectAppRemoteConfig(SenukaiApplication instance,
                                             AppRemoteConfig appRemoteConfig) {
        // Sets the field that SenukaiApplication.getAppRemoteConfig returns.
        instance.appRemoteConfig = appRemoteConfig;
    }

    public static void injectFeatures(SenukaiApplication instance, Features features) {
        instance.features = features;
    }

    public static void injectFirebaseTracker(SenukaiApplication instance,
                                             FirebaseTracker firebaseTracker) {
        instance.firebaseTracker = firebaseTracker;
    }

    public static void injectPrefs(SenukaiApplication instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectRemoteConfig(SenukaiApplication instance,
                                          AppRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    @Override
    public void injectMembers(SenukaiApplication instance) {
        // Prefs is injected first. If a provider's get() throws, the fields after it are left
        // untouched.
        injectPrefs(instance, prefsProvider.get());
        injectFirebaseTracker(instance, firebaseTrackerProvider.get());
        injectRemoteConfig(instance, remoteConfigProvider.get());
        injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
        injectFeatures(instance, featuresProvider.get());
        // appRemoteConfig is set last; the application's getAppRemoteConfig reads this field, not
        // remoteConfig.
        injectAppRemoteConfig(instance, appRemoteConfigProvider.get());
    }
}
