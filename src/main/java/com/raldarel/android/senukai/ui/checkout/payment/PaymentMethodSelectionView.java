/*
 * Lets a caller show a list of payment methods, hand back the chosen one through setResult, and
 * close the screen.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;

import java.util.List;

public interface PaymentMethodSelectionView extends BaseMvpView {

    void setPaymentMethods(List<PaymentMethod> paymentMethods);

    void setResult(PaymentMethod paymentMethod);
    void close();
}
