/*
 * Passes a chosen payment method back as the screen's result and closes the screen; a null choice
 * or a detached view does nothing.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

/**
 * A payment method list that returns the chosen method to its caller and closes.
 */
public class PaymentMethodSelectionPresenter extends BasePresenter<PaymentMethodSelectionView> {

    public PaymentMethodSelectionPresenter(AnalyticsLogger analyticsLogger) {
        super(analyticsLogger);
    }

    public void select(@Nullable PaymentMethod paymentMethod) {
        if (paymentMethod != null && isViewAttached()) {
            // The result is set before close, so it is already in place when the screen finishes.
            getView().setResult(paymentMethod);
            getView().close();
        }
    }
}
