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

import com.google.firebase.crashlytics.internal.common.p_2;
import com.google.firebase.crashlytics.internal.common.q_2;
import com.google.firebase.crashlytics.internal.common.w_2;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.ApplicationModule;
import com.raldarel.android.senukai.dagger.DaggerApplicationComponent;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.squareup.picasso.f_2;
import com.squareup.picasso.l_2;
import com.urbanairship.UAirship;
import com.urbanairship.push.c_2;

import crash.CrashReporter;

import http.HttpCache;
import http.HttpClient;

import images.ImageCache;
import images.ImageDownloader;
import images.ImageExecutor;
import images.ImageStats;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import launch.LaunchTracker;

import monitoring.AppMonitor;

/**
 * Builds the dependency graph, installs the image loader singleton, records lifecycle and memory
 * events as crash-log breadcrumbs, and enables push.
 */
public class SenukaiApplication extends Application {
    public ApplicationComponent applicationComponent;
    public Prefs prefs;
    public FirebaseTracker firebaseTracker;
    public AppRemoteConfig remoteConfig;
    public AnalyticsLogger analyticsLogger;
    public Features features;
    /**
     * Filled from a provider separate from remoteConfig.
     */
    public AppRemoteConfig appRemoteConfig;

    public final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    // Only creation also records the intent's action and extras.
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
            // The level is the raw trim level passed in by the system.
            dropBreadCrumb("MEMORY", "TRIM", String.valueOf(level));
        }
    };

    private void dropBreadCrumb(String tag, String action, String... extras) {
        CrashReporter crashReporter = CrashReporter.getInstance();
        // Fields are joined with "|": tag, action, then any extras.
        String message = Joiner.on("|").join(tag, action, extras);
        w_2 core = crashReporter.core;
        // log timestamp is relative to the crash reporter's start time
        long timestamp = System.currentTimeMillis() - core.c;
        p_2 controller = core.f;
        controller.e.b(new q_2(controller, timestamp, message));
    }

    /**
     * Each non-null value becomes "key: value (class)", so key id holding Integer 5 gives "{ id: 5
     * (java.lang.Integer) }". Null values are skipped.
     */
    private String extrasToString(@Nullable Bundle bundle) {
        List<String> params = new ArrayList<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value != null) {
                    params.add(String.format("%s: %s (%s)", key, value.toString(), value.getClass().getName()));
                }
            }
        }
        String string = Joiner.on(", ").join(params);
        // Returns null rather than empty braces when the bundle is null, empty or holds only null
        // values.
        return TextUtils.isEmpty(string) ? null : "{ " + string + " }";
    }

    private String getActivityExtras(Activity activity) {
        Intent intent = activity.getIntent();
        String action = null;
        String extras = null;
        // Without an intent, both action and extras stay null.
        if (intent != null) {
            action = intent.getAction();
            extras = extrasToString(intent.getExtras());
        }
        return Joiner.on("|").join(action, extras);
    }

    private String getActivityName(Activity activity) {
        // A null activity is logged as "Unknown" instead of throwing.
        return (activity != null) ? activity.getClass().getSimpleName() : "Unknown";
    }

    private void initAirship() {
        final UAirship airship = UAirship.j();
        c_2 pushManager = airship.f;
        // Stores "true" under the user-notifications-enabled key.
        pushManager.k.f("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED").b(String.valueOf(true));
        pushManager.u.q();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, after super and before any class from a secondary dex file is loaded.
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

        // Injection must come before anything below: prefs and analyticsLogger stay null until
        // inject runs.
        applicationComponent = createApplicationComponent();
        applicationComponent.inject(this);

        // Call only once per process; a second call throws because the singleton is already set.
        setPicasso();

        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        registerComponentCallbacks(componentCallbacks);

        String userToken = prefs.getUserToken();
        analyticsLogger.logUserId(userToken);
        LaunchTracker.track(this, "application");
        AppMonitor.instance.start(this, null);
        initAirship();
    }

    @Override
    public void onTerminate() {
        // The system calls onTerminate only in emulated processes, never on real devices, so
        // unregistering here is not guaranteed.
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        unregisterComponentCallbacks(componentCallbacks);
        super.onTerminate();
    }

    public void setApplicationComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    public void setPicasso() {
        HttpClient.Builder builder = new HttpClient.Builder();

        File picassoCacheDir = new File(getCacheDir(), "picasso-cache");

        if (!picassoCacheDir.exists()) {
            // The result of mkdirs is not checked; a failure surfaces when the cache is created
            // below.
            picassoCacheDir.mkdirs();
        }

        try {
            // 50 * 1024 * 1024 = 52,428,800 bytes on disk. If creation throws, the builder keeps
            // no cache and setup continues.
            builder.cache = new HttpCache(picassoCacheDir, 50 * 1024 * 1024);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Context applicationContext = getApplicationContext();

        HttpClient okHttpClient = new HttpClient(builder);

        ImageDownloader downloader = new ImageDownloader(okHttpClient);

        // The same memory cache is shared by the stats and the loader, so its hit counts match
        // what is served.
        ImageCache memoryCache = new ImageCache(10 * 1024 * 1024); // 10 MB

        ImageExecutor executor = new ImageExecutor();

        l_2.e_2 requestTransformer = l_2.e_2.a;

        ImageStats stats = new ImageStats(memoryCache);

        l_2 picasso = new l_2(
                applicationContext, new f_2(
                applicationContext, executor, l_2.n,
                downloader, memoryCache,
                stats
        ), memoryCache, null,
                requestTransformer,
                null, stats, null,
                false, false
        );

        // Locking on the class makes the check and the store one step, so concurrent callers
        // cannot both install an instance.
        synchronized (l_2.class) {
            if (l_2.o != null) {
                throw new IllegalStateException("Singleton instance already exists.");
            }
            l_2.o = picasso;
        }
    }
}
