package com.raldarel.android.senukai.utils.analytics;

import j3.f_2;
import j3.i_2;

import java.util.List;
import java.util.Map;

import k3.a_2;
import k3.b_2;

/**
 * All calls do nothing when tracker is null, so a helper built with null is a no-op.
 */
public class TrackHelper {

    public final i_2 tracker;

    private TrackHelper(i_2 tracker) {
        this.tracker = tracker;
    }

    public static TrackHelper getInstance(i_2 tracker) {
        return new TrackHelper(tracker);
    }

    public void set(String key, String value) {
        if (tracker != null) {
            tracker.c(key, value);
        }
    }

    public void setUserId(String userId) {
        set("&uid", userId);
    }

    /**
     * Like every track method here, it sets "&cd" to screenName before handing the built values to
     * b; keep that order.
     */
    public void track(String screenName, Map<String, String>values) {
        if (tracker != null) {
            tracker.c("&cd", screenName);
            tracker.b(values);
        }
    }

    /**
     * Builds the product from its id and wraps category in b_2 before delegating.
     */
    public void trackProduct(String screenName, long productId, String category) {
        trackProduct(screenName, AnalyticsUtils.createProduct(productId), new b_2(category));
    }

    public void trackProduct(String screenName, a_2 product, String category) {
        trackProduct(screenName, product, new b_2(category));
    }

    public void trackProduct(String screenName, a_2 product, b_2 list) {
        if (tracker != null) {
            tracker.c("&cd", screenName);
            tracker.b(AnalyticsUtils.createAction(product, list));
        }
    }

    public void trackProductImpressions(String screenName, List<a_2> impressions) {
        if (tracker != null) {
            tracker.c("&cd", screenName);
            tracker.b(AnalyticsUtils.createImpressionAction(impressions, screenName));
        }
    }

    public void trackScreen(String screenName) {
        if (tracker != null) {
            tracker.c("&cd", screenName);
            tracker.b(new f_2().b());
        }
    }
}
