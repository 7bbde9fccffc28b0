/*
 * Fans each app event out to up to four analytics back ends held as fields: a Firebase tracker, a
 * TrackHelper that sends Google Analytics ecommerce hits, the Facebook AppEventsLogger and an
 * AppsFlyer tracker. Most methods forward directly to one or two trackers. The checkout methods
 * also build a Google Analytics "checkout" ProductAction, numbered 1 to 4 for the start, shipping
 * method, shipping info and payment steps. They attach the order's products and send the hit under
 * the screen name Checkout.
 */
package com.raldarel.android.senukai.utils.analytics;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.scanner.ScannerProduct;
import com.raldarel.android.senukai.utils.CurrencyUtils;
import com.raldarel.android.senukai.utils.stream.ListStream;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.raldarel.android.senukai.data.models.response.order.AnalyticsProductConsumer;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

public class AnalyticsLogger {

    public final FirebaseTracker firebaseTracker;
    public final TrackHelper trackHelper;
    public final AppEventsLogger facebookLogger;
    public final AppsFlyerTracker appsFlyerTracker;

    /**
     * All four trackers are injected through AnalyticsLogger_Factory and stored without checks.
     */
    public AnalyticsLogger(
            FirebaseTracker firebaseTracker,
            TrackHelper trackHelper,
            AppEventsLogger facebookLogger,
            AppsFlyerTracker appsFlyerTracker) {
        this.firebaseTracker = firebaseTracker;
        this.trackHelper = trackHelper;
        this.facebookLogger = facebookLogger;
        this.appsFlyerTracker = appsFlyerTracker;
    }

    public void logAROpenFromProduct(long productId) {
        firebaseTracker.trackAROpenFromProduct(productId);
    }

    public void logAROpenFromPromo(long promotionId) {
        firebaseTracker.trackAROpenFromPromo(promotionId);
    }

    /**
     * Reports the add to all four back ends. The Facebook event carries the default variant id as
     * content id and the quantity in fb_num_items. Its value is getActivePrice as is, so quantity
     * appears only in the params.
     */
    public void logAddToCart(@NonNull Product product, int quantity) {
        firebaseTracker.trackAddToCart(product, quantity);

        trackHelper.trackProduct(
                "Product details",
                product.toAnalyticsProduct(quantity),
                "add"
        );

        Bundle params = new Bundle();
        params.putString(
                "fb_content_type",
                "product"
        );
        params.putString(
                "fb_content_id",
                String.valueOf(product.getDefaultVariantId())
        );
        params.putInt(
                "fb_num_items",
                quantity
        );
        double amount = product.getActivePrice();
        facebookLogger.logEvent("fb_mobile_add_to_cart", amount, params);

        appsFlyerTracker.trackAddToCart(product, quantity);
    }

    public void logBarcodeScan(String code, ScannerProduct product, Location location) {
        firebaseTracker.trackScan(code, product, location);
    }

    public void logCartOpen(@NonNull List<CartItem> cartItems) {
        appsFlyerTracker.trackCartOpen(cartItems);
    }

    /**
     * An id of 0 is treated as absent and nothing is logged; the product and promotion deep-link
     * methods apply the same rule.
     */
    public void logCategoryDeepLink(long categoryId) {
        if (categoryId != 0) {
            firebaseTracker.trackCategoryDeepLink(categoryId);
        }
    }

    /**
     * The ecommerce product is built for quantity 1 and tagged with its list position before the
     * "click" hit is sent under the category name.
     */
    public void logCategoryProductClick(String category, Product product, int position) {
        com.google.android.gms.analytics.ecommerce.Product analyticsProduct = product.toAnalyticsProduct(1);
        analyticsProduct.setPosition(position);
        trackHelper.trackProduct(
                category,
                analyticsProduct,
                "click"
        );
    }

    public void logCategoryView(String categoryName) {
        firebaseTracker.trackItemListView(categoryName);
    }

    public void logCouponAdded(String coupon) {
        firebaseTracker.trackCouponAdded(coupon);
    }

    public void logCouponFailed(String coupon, String error) {
        firebaseTracker.trackCouponFailed(coupon, error);
    }

    public void logCouponRemoved(String coupon) {
        firebaseTracker.trackCouponRemoved(coupon);
    }

    public void logInfoPanelClick() {
        firebaseTracker.trackInfoPanelClick();
    }

    public void logInfoPanelClose() {
        firebaseTracker.trackInfoPanelClose();
    }

    public void logLogin(String method, boolean success) {
    }

    /**
     * Checkout step 4. As in step 1, products are added directly with addProduct rather than
     * through AnalyticsProductConsumer.
     */
    public void logPaymentSelected(@NonNull Order order) {
        firebaseTracker.trackCheckoutStep("payment_sel");

        ProductAction action = new ProductAction("checkout");
        action.setCheckoutStep(4);

        HitBuilders.ScreenViewBuilder purchaseBuilder = new HitBuilders.ScreenViewBuilder();
        purchaseBuilder.setProductAction(action);
        ListStream.from(order.getAnalyticsProducts())
                .forEach(purchaseBuilder::addProduct);

        trackHelper.track("Checkout", purchaseBuilder.build());
    }

    public void logProductDeepLink(long productId) {
        if (productId != 0) {
            firebaseTracker.trackProductDeepLink(productId);
        }
    }

    /**
     * Null entries are dropped before conversion. The list name joins categoryName and query with
     * " - ", so "Tools" and "drill" give "Tools - drill".
     */
    public void logProductImpressions(
            String categoryName,
            String query,
            List<Product> products) {
        trackHelper.trackProductImpressions(
                AnalyticsUtils.concatValue(categoryName, query),
                ListStream.from(products)
                        .filter(product -> product != null)
                        .map(product -> product.toAnalyticsProduct(1))
                        .collect()
        );
    }

    public void logProductOpenFromAR(long productId) {
        firebaseTracker.trackProductOpenFromAR(productId);
    }

    public void logProductShare(@NonNull String productName) {
        firebaseTracker.trackShareProduct(productName);
        appsFlyerTracker.trackShareProduct(productName);
    }

    /**
     * The Google Analytics list name is "Product details - " followed by the product name, and the
     * action is "detail".
     */
    public void logProductView(Product product) {
        // Firebase
        firebaseTracker.trackItemView(product);

        // Google Analytics
        trackHelper.trackProduct(
                AnalyticsUtils.concatValue("Product details", product.getName()),
                product.toAnalyticsProduct(1),
                "detail"
        );

        // AppsFlyer
        appsFlyerTracker.trackItemView(product);
    }

    public void logPromotionDeepLink(long promotionId) {
        if (promotionId != 0) {
            firebaseTracker.trackPromotionDeepLink(promotionId);
        }
    }

    /**
     * Firebase gets the purchase plus the checkout_pressed step, and Google Analytics gets the
     * Order's prebuilt purchase hit. Facebook gets the items subtotal with VAT removed by
     * CurrencyUtils, in the app's currency.
     */
    public void logPurchase(@NonNull Order order, String transactionId) {
        firebaseTracker.trackPurchase(order, transactionId);
        firebaseTracker.trackCheckoutStep("checkout_pressed");

        trackHelper.track("Checkout", order.getPurchase());

        BigDecimal bd = BigDecimal.valueOf(CurrencyUtils.getValueWithoutVAT(order.getSubtotalItems()));
        // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
        // currency. That exception would also skip the AppsFlyer call below.
        Currency c = Currency.getInstance(CurrencyUtils.getCurrencyCode());
        facebookLogger.logPurchase(bd, c);

        appsFlyerTracker.trackPurchase(order);
    }

    public void logRemoveFromCart(long productId) {
        trackHelper.trackProduct("Cart", productId, "remove");
    }

    public void logScreenView(String name) {
        trackHelper.trackScreen(name);
    }

    public void logSearch(String category, List<String> tags) {
        appsFlyerTracker.trackSearch(category, tags);
    }

    public void logSearchInput(String query) {
        firebaseTracker.trackSearchInput(query);
    }

    /**
     * Checkout step 3. Products pass through an AnalyticsProductConsumer of kind 1 bound to this
     * builder, so they land on this hit.
     */
    public void logShippingInfoSelected(@NonNull Order order) {
        firebaseTracker.trackCheckoutStep("address/pickup_sel");

        ProductAction action = new ProductAction("checkout");
        action.setCheckoutStep(3);

        HitBuilders.ScreenViewBuilder purchaseBuilder = new HitBuilders.ScreenViewBuilder();
        purchaseBuilder.setProductAction(action);
        ListStream.from(order.getAnalyticsProducts())
                .forEach(new AnalyticsProductConsumer(purchaseBuilder, 1));

        trackHelper.track("Checkout", purchaseBuilder.build());
    }

    /**
     * Checkout step 2, with the same shape as step 3 but using consumer kind 2.
     */
    public void logShippingMethodSelected(@NonNull Order order) {
        firebaseTracker.trackCheckoutStep("method_sel");

        ProductAction action = new ProductAction("checkout");
        action.setCheckoutStep(2);

        HitBuilders.ScreenViewBuilder purchaseBuilder = new HitBuilders.ScreenViewBuilder();
        purchaseBuilder.setProductAction(action);
        ListStream.from(order.getAnalyticsProducts())
                .forEach(new AnalyticsProductConsumer(purchaseBuilder, 2));

        trackHelper.track("Checkout", purchaseBuilder.build());
    }

    public void logShortcutLaunch(String shortcutId) {
        firebaseTracker.trackShortcutLaunch(shortcutId);
    }

    public void logSignUp(String signUpMethod, boolean success) {
    }

    /**
     * Checkout step 1, which is also reported as a checkout start to Firebase and AppsFlyer.
     */
    public void logStartCheckout(@NonNull Order order) {
        firebaseTracker.trackCheckoutStart(order);
        firebaseTracker.trackCheckoutStep("checkout_entered");

        ProductAction action = new ProductAction("checkout");
        action.setCheckoutStep(1);

        HitBuilders.ScreenViewBuilder purchaseBuilder = new HitBuilders.ScreenViewBuilder();
        purchaseBuilder.setProductAction(action);
        ListStream.from(order.getAnalyticsProducts())
                .forEach(purchaseBuilder::addProduct);

        trackHelper.track("Checkout", purchaseBuilder.build());

        appsFlyerTracker.trackCheckoutStart(order);
    }

    public void logUserDataDelete() {
        firebaseTracker.trackUserDataDelete();
    }

    public void logUserDataExport() {
        firebaseTracker.trackUserDataExport();
    }

    /**
     * A null id goes to Firebase and AppsFlyer unchanged, while TrackHelper receives "0" instead.
     */
    public void logUserId(String id) {
        firebaseTracker.setUserId(id);
        trackHelper.setUserId(id != null ? id : "0");
        appsFlyerTracker.setUserId(id);
    }

    /**
     * Target of AnalyticsProductConsumer kind 1: a product of the shipping-info checkout step.
     */
    public static void addShippingInfoStep(HitBuilders.ScreenViewBuilder tracker,
            com.google.android.gms.analytics.ecommerce.Product product) {
        // Adds the product unchanged; the step number comes from the ProductAction already set on
        // the builder.
        tracker.addProduct(product);
    }

    /**
     * Target of AnalyticsProductConsumer kind 2: a product of the shipping-method checkout step.
     */
    public static void addShippingMethodStep(HitBuilders.ScreenViewBuilder tracker,
            com.google.android.gms.analytics.ecommerce.Product product) {
        // Same body as addShippingInfoStep; only the consumer kind that reaches it differs.
        tracker.addProduct(product);
    }

    public void logVoiceSearch(String query) {
        firebaseTracker.trackVoiceSearch(query);
    }

    public void logVoiceSearchInput() {
        firebaseTracker.trackVoiceSearchInput();
    }
}
