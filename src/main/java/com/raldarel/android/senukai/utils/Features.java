/*
 * Answers feature-flag checks by looking a name up in the remote feature list, which is read fresh
 * on each check. When that list is null or empty, it falls back to the flags compiled into the
 * build.
 */
package com.raldarel.android.senukai.utils;

import android.content.Context;

import com.raldarel.android.senukai.BuildConfig;
import com.raldarel.android.senukai.ui.SenukaiApplication;

import java.util.Arrays;
import java.util.List;

/**
 * Class used to check enabled/disabled features based on the app's remote config value and the build config list.
 */
public class Features {

    public final AppRemoteConfig remoteConfig;

    private Features(AppRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public static boolean differentPriceInStore(Context context) {
        return get(context).hasFeature("different_price_in_store");
    }

    public static boolean loyaltyClub(Context context) {
        return get(context).hasFeature("loyalty_club");
    }

    public static Features get(Context context) {
        return ((SenukaiApplication) context.getApplicationContext()).getFeatures();
    }

    public static Features newInstance(AppRemoteConfig remoteConfig) {
        return new Features(remoteConfig);
    }

    /**
     * A non-empty remote list replaces the build list completely. For example, a remote list of
     * ["loyalty_club"] makes differentPriceInStore false even if the build lists that flag.
     */
    private List<String> getActiveFeatureList() {
        List<String> activeFeatures = remoteConfig.getActiveFeatures();
        if (activeFeatures == null || activeFeatures.isEmpty()) {
            return Arrays.asList(BuildConfig.featureFlags);
        } else {
            return activeFeatures;
        }
    }

    public boolean hasFeature(String feature) {
        // Matching is exact and case-sensitive, since contains uses equals.
        return getActiveFeatureList().contains(feature);
    }
}
