/*
 * Turns the user's delivery time choice into a result for the view and then closes the screen.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.checkout.DeliveryTime;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

public class DeliveryTimeSelectionPresenter extends BasePresenter<DeliveryTimeSelectionView> {

    public DeliveryTimeSelectionPresenter(AnalyticsLogger analyticsLogger) {
        super(analyticsLogger);
    }

    public void select(@Nullable DeliveryTime deliveryTime) {
        // A null choice or a detached view does nothing. setResult runs before close so the
        // activity already holds the result when it finishes.
        if (deliveryTime != null && isViewAttached()) {
            getView().setResult(deliveryTime);
            getView().close();
        }
    }
}
