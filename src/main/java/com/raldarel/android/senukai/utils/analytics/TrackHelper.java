/*
 * Thin wrapper over a Google Analytics Tracker that sends screen views, product actions,
 * impressions and custom hits, each tagged with the screen name. Every sending method first writes
 * the screen name to the tracker under "&cd" and then sends. When the tracker is null, every
 * method does nothing.
 */
package com.raldarel.android.senukai.utils.analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.List;
import java.util.Map;

public class TrackHelper {

    public final Tracker tracker;

    private TrackHelper(Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Each call wraps the given tracker in a new helper, so no instance is shared between callers.
     */
    public static TrackHelper getInstance(Tracker tracker) {
        return new TrackHelper(tracker);
    }

    public void set(String key, String value) {
        if (tracker != null) {
            tracker.set(key, value);
        }
    }

    /**
     * Stored on the tracker under "&uid", so it goes with the later hits from that tracker.
     */
    public void setUserId(String userId) {
        set("&uid", userId);
    }

    public void track(String screenName, Map<String, String>values) {
        if (tracker != null) {
            // The screen name stays set on the tracker after this call, so hits sent later without
            // a name still carry it.
            tracker.set("&cd", screenName);
            tracker.send(values);
        }
    }

    /**
     * Builds the product from its id and wraps category in a ProductAction before delegating.
     */
    public void trackProduct(String screenName, long productId, String category) {
        trackProduct(screenName, AnalyticsUtils.createProduct(productId), new ProductAction(category));
    }

    public void trackProduct(String screenName, Product product, String category) {
        trackProduct(screenName, product, new ProductAction(category));
    }

    public void trackProduct(String screenName, Product product, ProductAction list) {
        if (tracker != null) {
            tracker.set("&cd", screenName);
            tracker.send(AnalyticsUtils.createAction(product, list));
        }
    }

    public void trackProductImpressions(String screenName, List<Product> impressions) {
        if (tracker != null) {
            tracker.set("&cd", screenName);
            tracker.send(AnalyticsUtils.createImpressionAction(impressions, screenName));
        }
    }

    public void trackScreen(String screenName) {
        if (tracker != null) {
            tracker.set("&cd", screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
}
