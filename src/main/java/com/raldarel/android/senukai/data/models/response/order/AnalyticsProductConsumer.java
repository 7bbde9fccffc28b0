package com.raldarel.android.senukai.data.models.response.order;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.stream.functions.Func2;

import j3.f_2;

/**
 * The kind value picks the target. 0 adds a purchase product, 1 adds a shipping-info step, and any
 * other value adds a shipping-method step.
 */
public final class AnalyticsProductConsumer implements Func2 {

    public final int kind;
    public final f_2 tracker;

    public AnalyticsProductConsumer(f_2 tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public void call(Object obj) {
        // Each element must be a k3.a_2, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                Order.addPurchaseProduct(this.tracker, (k3.a_2) obj);
                return;
            case 1:
                AnalyticsLogger.addShippingInfoStep(this.tracker, (k3.a_2) obj);
                return;
            default:
                AnalyticsLogger.addShippingMethodStep(this.tracker, (k3.a_2) obj);
        }
    }
}
