/*
 * Starts the app process. onCreate builds the Dagger component and injects this object's fields,
 * then sets the image loader's shared instance. It registers callbacks that record activity
 * lifecycle, configuration and memory events as crash-report breadcrumbs, and finally logs a
 * hashed user token and starts launch tracking, monitoring and Airship notifications. The injected
 * fields stay null until inject runs, so the order of steps in onCreate matters.
 */
package com.raldarel.android.senukai.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.raldarel.android.core.di.CoreInjector;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.ApplicationModule;
import com.raldarel.android.senukai.dagger.DaggerApplicationComponent;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

import crash.CrashReporter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import launch.LaunchTracker;

import monitoring.AppMonitor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class SenukaiApplication extends Application {
    /**
     * Set in onCreate and null before that; setApplicationComponent can replace it.
     */
    public ApplicationComponent applicationComponent;
    public Prefs prefs;
    public FirebaseTracker firebaseTracker;
    /**
     * remoteConfig and appRemoteConfig are filled from separate providers, and getAppRemoteConfig
     * returns only appRemoteConfig.
     */
    public AppRemoteConfig remoteConfig;
    public AnalyticsLogger analyticsLogger;
    public Features features;
    public AppRemoteConfig appRemoteConfig;

    /**
     * Each lifecycle event becomes one breadcrumb tagged with the activity's simple class name.
     * Only creation also records the launching intent's action and extras.
     */
    public final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    dropBreadCrumb(getActivityName(activity), "CREATED", getActivityExtras(activity));
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    dropBreadCrumb(getActivityName(activity), "DESTROYED");
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    dropBreadCrumb(getActivityName(activity), "PAUSED");
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    dropBreadCrumb(getActivityName(activity), "RESUMED");
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    dropBreadCrumb(getActivityName(activity), "SAVE STATE");
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    dropBreadCrumb(getActivityName(activity), "STARTED");
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    dropBreadCrumb(getActivityName(activity), "STOPPED");
                }
            };

    /**
     * Configuration changes are logged with the full Configuration text, and memory trims add the
     * numeric trim level as an extra.
     */
    public final ComponentCallbacks2 componentCallbacks = new ComponentCallbacks2() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            dropBreadCrumb("CONFIGURATION", newConfig.toString());
        }

        @Override
        public void onLowMemory() {
            dropBreadCrumb("MEMORY", "LOW");
        }

        @Override
        public void onTrimMemory(int level) {
            dropBreadCrumb("MEMORY", "TRIM", String.valueOf(level));
        }
    };

    /**
     * Builds one line by joining the tag, action and extras with "|" separators and writes it to
     * the crash reporter's core log. The crash reporter has to be usable by the time any callback
     * fires.
     */
    private void dropBreadCrumb(String tag, String action, String... extras) {
        CrashReporter crashReporter = CrashReporter.getInstance();
        String message = Joiner.on("|").join(tag, action, extras);
        CrashReporter.Core core = crashReporter.core;
        // log timestamp is relative to the crash reporter's start time
        long timestamp = System.currentTimeMillis() - core.startTime;
        core.log(timestamp, message);
    }

    private String extrasToString(@Nullable Bundle bundle) {
        List<String> params = new ArrayList<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Null values are skipped, so a bundle holding only nulls gives the same result as
                // having no bundle.
                if (value != null) {
                    // Example: the key "id" holding Integer 5 becomes "id: 5 (java.lang.Integer)".
                    params.add(String.format("%s: %s (%s)", key, value.toString(), value.getClass().getName()));
                }
            }
        }
        String string = Joiner.on(", ").join(params);
        // Returns null instead of an empty pair of braces when the joined text is null or empty,
        // for example when the bundle is null.
        return TextUtils.isEmpty(string) ? null : "{ " + string + " }";
    }

    private String getActivityExtras(Activity activity) {
        Intent intent = activity.getIntent();
        String action = null;
        String extras = null;
        if (intent != null) {
            action = intent.getAction();
            extras = extrasToString(intent.getExtras());
        }
        return Joiner.on("|").join(action, extras);
    }

    /**
     * Hashes a value with SHA-256 over its UTF-8 bytes and returns lowercase hex with two digits
     * per byte, so any non-empty input gives 64 characters and the same input always gives the
     * same string. Null or empty input is returned as it is, and null is returned if SHA-256 is
     * not available.
     */
    public static String anonymize(@Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private String getActivityName(Activity activity) {
        return (activity != null) ? activity.getClass().getSimpleName() : "Unknown";
    }

    /**
     * Turns on user-facing notifications in Airship's push manager; this runs as the last step of
     * onCreate.
     */
    private void initAirship() {
        final UAirship airship = UAirship.shared();
        PushManager pushManager = airship.getPushManager();
        pushManager.setUserNotificationsEnabled(true);
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex is installed as soon as the base context exists, before onCreate, so classes in
        // secondary dex files can be loaded on platforms without built-in multidex support.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Returns the application's {@link ApplicationComponent}.
     *
     * @return instance of {@link ApplicationComponent}
     */
    public ApplicationComponent component() {
        return applicationComponent;
    }

    /**
     * Creates the {@link ApplicationComponent} backed by {@link ApplicationModule}.
     *
     * @return instance of {@link ApplicationComponent}
     */
    public ApplicationComponent createApplicationComponent() {
        // Each call builds a new component; onCreate keeps the one it creates in
        // applicationComponent.
        return DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public AppRemoteConfig getAppRemoteConfig() {
        return appRemoteConfig;
    }

    public Features getFeatures() {
        return features;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The component has to be built and injected first, because prefs and analyticsLogger,
        // used below, are null until inject runs.
        applicationComponent = createApplicationComponent();
        applicationComponent.inject(this);
        // The new version's screens take their graph from here.
        CoreInjector.init(this);

        // Installed early so the custom loader is in place before other code asks for the shared
        // instance.
        setPicasso();

        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        registerComponentCallbacks(componentCallbacks);

        // The token is hashed before it is logged, so the analytics user ID never holds the raw
        // value. A null or empty token is logged unchanged.
        String userToken = prefs.getUserToken();
        analyticsLogger.logUserId(anonymize(userToken));
        LaunchTracker.track(this, "application");
        AppMonitor.instance.start(this, null);
        initAirship();
    }

    @Override
    public void onTerminate() {
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        unregisterComponentCallbacks(componentCallbacks);
        super.onTerminate();
    }

    public void setApplicationComponent(ApplicationComponent applicationComponent) {
        // Swaps the component that component() returns without re-injecting this object's fields.
        this.applicationComponent = applicationComponent;
    }

    public void setPicasso() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        File picassoCacheDir = new File(getCacheDir(), "picasso-cache");

        if (!picassoCacheDir.exists()) {
            picassoCacheDir.mkdirs();
        }

        try {
            // Sets a 50 MB disk cache for downloaded images. If creating it throws, the stack
            // trace is printed and the client is built without a disk cache.
            builder.cache(new Cache(picassoCacheDir, 50 * 1024 * 1024));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Context applicationContext = getApplicationContext();

        OkHttpClient okHttpClient = builder.build();

        OkHttp3Downloader downloader = new OkHttp3Downloader(okHttpClient);

        // The loader counts its hits on this memory cache.
        LruCache memoryCache = new LruCache(10 * 1024 * 1024); // 10 MB

        Picasso picasso = new Picasso.Builder(applicationContext)
                .downloader(downloader)
                .memoryCache(memoryCache)
                .build();

        // Throws IllegalStateException when a singleton instance already exists.
        Picasso.setSingletonInstance(picasso);
    }
}
