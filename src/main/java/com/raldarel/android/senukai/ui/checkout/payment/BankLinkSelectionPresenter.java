/*
 * Turns a tapped bank link into the screen's result, then closes the screen.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

public class BankLinkSelectionPresenter extends BasePresenter<BankLinkSelectionView> {

	public BankLinkSelectionPresenter(AnalyticsLogger analyticsLogger) {
		super(analyticsLogger);
	}

	/**
	 * Does nothing for a null choice or a detached view. setResult runs before close, so the
	 * result is stored before the activity finishes.
	 */
	public void select(@Nullable PaymentMethod item) {
		if (item == null || !isViewAttached()) return;
		getView().setResult(item);
		getView().close();
	}

}
