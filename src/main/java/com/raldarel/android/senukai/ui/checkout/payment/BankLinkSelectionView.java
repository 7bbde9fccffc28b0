/*
 * Contract the presenter uses to fill the bank list, return the chosen payment method and close
 * the screen.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;

import java.util.List;

public interface BankLinkSelectionView extends BaseMvpView {

	void setBankLinks(List<PaymentMethod> items, long selectedId);

	void setResult(PaymentMethod item);

	void close();
}
