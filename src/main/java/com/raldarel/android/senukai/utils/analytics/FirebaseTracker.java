/*
 * Turns app actions into Firebase Analytics events. Each public method picks one event name and
 * fills a Bundle, through the one-parameter log overloads, the shared product and order builders,
 * or by hand. Every path ends in logEvent on the injected FirebaseAnalytics instance. Events
 * without details send an empty Bundle.
 */
package com.raldarel.android.senukai.utils.analytics;

import android.location.Location;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.scanner.ScannerProduct;
import com.raldarel.android.senukai.utils.CurrencyUtils;

/**
 * Sends the app's events to Firebase Analytics, one named event with its parameters each.
 */
public class FirebaseTracker {
    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseTracker(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    private void log(String event, Bundle params) {
        firebaseAnalytics.logEvent(event, params);
    }

    /**
     * Wraps a single string parameter; the long overload below does the same for ids.
     */
    private void log(String event, String key, String value) {
        Bundle params = new Bundle();
        params.putString(key, value);
        log(event, params);
    }

    private void log(String event, String key, long value) {
        Bundle params = new Bundle();
        params.putLong(key, value);
        log(event, params);
    }

    /**
     * A null product gives an empty Bundle, so callers such as trackScan still log the event
     * without item fields.
     */
    private static Bundle productParams(Product product) {
        Bundle params = new Bundle();
        if (product != null) {
            params.putString("item_id", String.valueOf(product.getId()));
            params.putString("item_name", product.getName());
        }
        return params;
    }

    /**
     * The order must not be null; the currency code comes from CurrencyUtils and the value is the
     * order's total price as a double.
     */
    private static Bundle orderParams(Order order) {
        Bundle params = new Bundle();
        params.putString("currency", CurrencyUtils.getCurrencyCode());
        params.putDouble("value", order.getTotalPrice());
        return params;
    }

    public void setUserId(String id) {
        firebaseAnalytics.setUserId(id);
    }

    public void trackAROpenFromProduct(long productId) {
        log("ar_open_from_product", "item_id", productId);
    }

    public void trackAROpenFromPromo(long promotionId) {
        log("ar_open_from_promo", "promotion_id", promotionId);
    }

    public void trackAddToCart(Product product, int quantity) {
        Bundle params = productParams(product);
        // The int quantity is stored widened to a long.
        params.putLong("quantity", quantity);
        log("add_to_cart", params);
    }

    public void trackCategoryDeepLink(long categoryId) {
        // The category id goes under item_category as a long, while trackDepartmentClick and
        // trackItemListView put text under the same key.
        log("category_deep_link", "item_category", categoryId);
    }

    public void trackCheckoutStart(Order order) {
        log("begin_checkout", orderParams(order));
    }

    public void trackCheckoutStep(String step) {
        log("checkout_progress", "checkout_step", step);
    }

    public void trackCouponAdded(String coupon) {
        log("coupon_added", "coupon", coupon);
    }

    public void trackCouponFailed(String coupon, String error) {
        Bundle params = new Bundle();
        params.putString("coupon", coupon);
        params.putString("error", error);
        log("coupon_failed", params);
    }

    public void trackCouponRemoved(String coupon) {
        log("coupon_removed", "coupon", coupon);
    }

    public void trackDepartmentClick(String department) {
        log("department_click", "item_category", department);
    }

    /**
     * Built by hand because it pairs a long id with a name, which no log overload takes.
     */
    public void trackLobbyBannerClick(long resourceId, String name) {
        Bundle params = new Bundle();
        params.putLong("item_id", resourceId);
        params.putString("item_name", name);
        log("lobby_banner_click", params);
    }

    public void trackInfoPanelClick() {
        log("info_panel_click", new Bundle());
    }

    public void trackInfoPanelClose() {
        log("info_panel_close", new Bundle());
    }

    public void trackItemListView(String categoryName) {
        log("view_item_list", "item_category", categoryName);
    }

    public void trackItemView(Product product) {
        log("view_item", productParams(product));
    }

    public void trackMenuTabClick(String tab) {
        log("menu_tab_click", "tab", tab);
    }

    public void trackProductContentClick(String content) {
        log("product_content_click", "content_type", content);
    }

    public void trackScannerContentClick(String content) {
        log("scanner_content_click", "content_type", content);
    }

    public void trackProductDeepLink(long productId) {
        log("product_deep_link", "item_id", productId);
    }

    public void trackProductOpenFromAR(long productId) {
        log("product_open_from_ar", "item_id", productId);
    }

    public void trackPromotionDeepLink(long promotionId) {
        log("promotion_deep_link", "promotion_id", promotionId);
    }

    /**
     * The transaction id comes from the caller and is added to the order values.
     */
    public void trackPurchase(Order order, String transactionId) {
        Bundle params = orderParams(order);
        params.putString("transaction_id", transactionId);
        log("ecommerce_purchase", params);
    }

    public void trackScan(String code, ScannerProduct product, Location location) {
        // There are three cases. No scanner product gives a bare Bundle, and a product whose
        // online product is null gives an empty one through productParams. Otherwise the item id
        // and name are set.
        Bundle params = product != null ? productParams(product.getOnlineProduct()) : new Bundle();
        // The barcode is set in every case, even when no product matched.
        params.putString("barcode", code);
        // Coordinates are added only when a location is known; a scan without one logs just the
        // barcode and any item fields.
        if (location != null) {
            params.putDouble("latitude", location.getLatitude());
            params.putDouble("longitude", location.getLongitude());
        }
        log("barcode_scan", params);
    }

    public void trackSearchInput(String query) {
        log("search", "search_term", query);
    }

    public void trackShareProduct(String productName) {
        log("share", "item_name", productName);
    }

    public void trackShortcutLaunch(String shortcutId) {
        log("shortcut_launch", "shortcut_id", shortcutId);
    }

    /**
     * Like the other no-detail events, this sends an empty Bundle rather than null.
     */
    public void trackUserDataDelete() {
        log("user_data_delete", new Bundle());
    }

    public void trackUserDataExport() {
        log("user_data_export", new Bundle());
    }

    public void trackVoiceSearch(String query) {
        // Logs the recognised query under search_term, the same key trackSearchInput uses, but
        // under its own voice_search event name.
        log("voice_search", "search_term", query);
    }

    public void trackVoiceSearchInput() {
        log("voice_search_input", new Bundle());
    }
}
