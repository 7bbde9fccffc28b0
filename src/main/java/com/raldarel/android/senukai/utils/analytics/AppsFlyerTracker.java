/*
 * Reports shopping events to AppsFlyer. Each public method builds a map of AppsFlyer event keys,
 * starting from the shared product or order values where they fit, and passes it with the stored
 * context to trackEvent. setUserId sets the customer id on the same AppsFlyerLib instance.
 */
package com.raldarel.android.senukai.utils.analytics;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.utils.CurrencyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the shopping events to AppsFlyer as in-app events.
 */
public class AppsFlyerTracker {
    public final Context context;

    public AppsFlyerTracker(Context context) {
        this.context = context;
    }

    private void track(String event, Map<String, Object> values) {
        AppsFlyerLib.getInstance().trackEvent(context, event, values);
    }

    /**
     * The product must not be null; its id is sent as text under af_content_id.
     */
    private static Map<String, Object> productValues(Product product) {
        Map<String, Object> values = new HashMap<>();
        values.put("af_content_id", String.valueOf(product.getId()));
        values.put("af_content_type", "product");
        return values;
    }

    /**
     * Revenue is the order's total price; the currency code comes from CurrencyUtils, not from the
     * order.
     */
    private static Map<String, Object> orderValues(Order order) {
        Map<String, Object> values = new HashMap<>();
        values.put("af_revenue", order.getTotalPrice());
        values.put("af_currency", CurrencyUtils.getCurrencyCode());
        return values;
    }

    public void setUserId(String id) {
        AppsFlyerLib.getInstance().setCustomerUserId(id);
    }

    public void trackAddToCart(Product product, int quantity) {
        Map<String, Object> values = productValues(product);
        values.put("af_quantity", quantity);
        track("af_add_to_cart", values);
    }

    public void trackCartOpen(List<CartItem> cartItems) {
        Map<String, Object> values = new HashMap<>();
        // The number of list entries is sent as the quantity; a cart list of three items sends 3.
        values.put("af_quantity", cartItems.size());
        track("cart_open", values);
    }

    public void trackCheckoutStart(Order order) {
        track("af_initiated_checkout", orderValues(order));
    }

    public void trackItemView(Product product) {
        track("af_content_view", productValues(product));
    }

    public void trackPurchase(Order order) {
        Map<String, Object> values = orderValues(order);
        // The order number becomes the receipt id, on top of the revenue and currency values.
        values.put("af_receipt_id", order.getNumber());
        track("af_purchase", values);
    }

    public void trackSearch(String category, List<String> tags) {
        Map<String, Object> values = new HashMap<>();
        // The category is sent as the search string and the tags list as the content list.
        values.put("af_search_string", category);
        values.put("af_content_list", tags);
        track("af_search", values);
    }

    public void trackShareProduct(String productName) {
        Map<String, Object> values = new HashMap<>();
        values.put("af_description", productName);
        track("af_share", values);
    }
}
