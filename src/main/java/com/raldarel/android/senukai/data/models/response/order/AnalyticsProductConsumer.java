/*
 * Feeds each analytics Product from a stream into one shared screen-view hit builder. The kind
 * fixed at construction decides how each product is added: 0 adds it as a purchase product through
 * Order.addPurchaseProduct, 1 adds it as a shipping-info checkout step, and any other value adds
 * it as a shipping-method step.
 */
package com.raldarel.android.senukai.data.models.response.order;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.stream.functions.Func2;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;

public final class AnalyticsProductConsumer implements Func2 {

    public final int kind;
    public final HitBuilders.ScreenViewBuilder tracker;

    public AnalyticsProductConsumer(HitBuilders.ScreenViewBuilder tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public void call(Object product) {
        // Each element must be a Product, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                Order.addPurchaseProduct(this.tracker, (Product) product);
                return;
            case 1:
                AnalyticsLogger.addShippingInfoStep(this.tracker, (Product) product);
                return;
            default:
                AnalyticsLogger.addShippingMethodStep(this.tracker, (Product) product);
        }
    }
}
