package com.raldarel.android.senukai.utils.analytics;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.scanner.ScannerProduct;
import com.raldarel.android.senukai.utils.CurrencyUtils;
import com.raldarel.android.senukai.utils.stream.ListStream;

import j3.f_2;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

import k3.a_2;
import k3.b_2;

import m1.k_2;
import m1.l_2;

import t1.g_2;

/**
 * Sends each app event to some of four trackers. Not every event reaches every tracker. Calls run
 * in sequence, so an exception stops the trackers after it.
 */
public class AnalyticsLogger {

    public final FirebaseTracker firebaseTracker;
    public final TrackHelper trackHelper;
    public final k_2 facebookLogger;
    public final AppsFlyerTracker appsFlyerTracker;

    public AnalyticsLogger(
            FirebaseTracker firebaseTracker,
            TrackHelper trackHelper,
            k_2 facebookLogger,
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
        // The logged value is the active price of one unit. Quantity is sent only as fb_num_items.
        double amount = product.getActivePrice();
        facebookLogger.a.d("fb_mobile_add_to_cart", amount, params);

        appsFlyerTracker.trackAddToCart(product, quantity);
    }

    public void logBarcodeScan(String code, ScannerProduct product, Location location) {
        firebaseTracker.trackScan(code, product, location);
    }

    public void logCartOpen(@NonNull List<CartItem> cartItems) {
        appsFlyerTracker.trackCartOpen(cartItems);
    }

    public void logCategoryDeepLink(long categoryId) {
        // An id of 0 counts as absent and nothing is logged. The same rule applies to the product
        // and promotion deep links.
        if (categoryId != 0) {
            firebaseTracker.trackCategoryDeepLink(categoryId);
        }
    }

    public void logCategoryProductClick(String category, Product product, int position) {
        a_2 analyticsProduct = product.toAnalyticsProduct(1);
        // The position is stored under "ps" on the analytics product before it is tracked.
        analyticsProduct.a.put("ps", Integer.toString(position));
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

    public void logPaymentSelected(@NonNull Order order) {
        firebaseTracker.trackCheckoutStep("payment_sel");

        b_2 action = new b_2("checkout");
        // Checkout step numbers: 1 start, 2 shipping method, 3 shipping info, 4 payment. Keep them
        // in line with the other checkout methods.
        action.a(4);

        f_2 purchaseBuilder = new f_2();
        purchaseBuilder.b = action;
        ListStream.from(order.getAnalyticsProducts())
                .forEach(purchaseBuilder::a);

        trackHelper.track("Checkout", purchaseBuilder.b());
    }

    public void logProductDeepLink(long productId) {
        if (productId != 0) {
            firebaseTracker.trackProductDeepLink(productId);
        }
    }

    public void logProductImpressions(
            String categoryName,
            String query,
            List<Product> products) {
        // Null products are dropped. Each remaining product is reported with quantity 1.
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

    public void logPurchase(@NonNull Order order, String transactionId) {
        firebaseTracker.trackPurchase(order, transactionId);
        firebaseTracker.trackCheckoutStep("checkout_pressed");

        trackHelper.track("Checkout", order.getPurchase());

        // The value is the item subtotal without VAT. Currency.getInstance throws
        // IllegalArgumentException if CurrencyUtils returns a code that is not ISO 4217.
        BigDecimal bd = BigDecimal.valueOf(CurrencyUtils.getValueWithoutVAT(order.getSubtotalItems()));
        Currency c = Currency.getInstance(CurrencyUtils.getCurrencyCode());
        l_2 loggerImpl = facebookLogger.a;
        // When h2.a_2.b(loggerImpl) is true, the purchase log is skipped entirely. Any Throwable
        // from the logging is caught and passed to h2.a_2.a with the logger.
        if (!h2.a_2.b(loggerImpl)) {
            try {
                if (!h2.a_2.b(loggerImpl)) {
                    try {
                        if (g_2.a()) {
                            // The warning is logged only when g_2.a() is true. The purchase is
                            // logged either way.
                            Log.w(l_2.c,
                                    "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events");
                        }
                        loggerImpl.h(bd, c, null, false);
                    } catch (Throwable e) {
                        h2.a_2.a(e, loggerImpl);
                    }
                }
            } catch (Throwable e) {
                h2.a_2.a(e, loggerImpl);
            }
        }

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

    public void logShippingInfoSelected(@NonNull Order order) {
        firebaseTracker.trackCheckoutStep("address/pickup_sel");

        b_2 action = new b_2("checkout");
        action.a(3);

        f_2 purchaseBuilder = new f_2();
        purchaseBuilder.b = action;
        ListStream.from(order.getAnalyticsProducts())
                .forEach(purchaseBuilder::a);

        trackHelper.track("Checkout", purchaseBuilder.b());
    }

    public void logShippingMethodSelected(@NonNull Order order) {
        firebaseTracker.trackCheckoutStep("method_sel");

        b_2 action = new b_2("checkout");
        action.a(2);

        f_2 purchaseBuilder = new f_2();
        purchaseBuilder.b = action;
        ListStream.from(order.getAnalyticsProducts())
                .forEach(purchaseBuilder::a);

        trackHelper.track("Checkout", purchaseBuilder.b());
    }

    public void logShortcutLaunch(String shortcutId) {
        firebaseTracker.trackShortcutLaunch(shortcutId);
    }

    public void logSignUp(String signUpMethod, boolean success) {
    }

    public void logStartCheckout(@NonNull Order order) {
        firebaseTracker.trackCheckoutStart(order);
        firebaseTracker.trackCheckoutStep("checkout_entered");

        b_2 action = new b_2("checkout");
        action.a(1);

        f_2 purchaseBuilder = new f_2();
        purchaseBuilder.b = action;
        ListStream.from(order.getAnalyticsProducts())
                .forEach(purchaseBuilder::a);

        trackHelper.track("Checkout", purchaseBuilder.b());

        appsFlyerTracker.trackCheckoutStart(order);
    }

    public void logUserDataDelete() {
        firebaseTracker.trackUserDataDelete();
    }

    public void logUserDataExport() {
        firebaseTracker.trackUserDataExport();
    }

    public void logUserId(String id) {
        firebaseTracker.setUserId(id);
        // Only trackHelper substitutes "0" for a null id. The other two trackers receive null
        // unchanged.
        trackHelper.setUserId(id != null ? id : "0");
        appsFlyerTracker.setUserId(id);
    }

    public void logVoiceSearch(String query) {
        firebaseTracker.trackVoiceSearch(query);
    }

    public void logVoiceSearchInput() {
        firebaseTracker.trackVoiceSearchInput();
    }
}
