/*
 * Lists what a summary presenter can ask of its screen: open the item list or a rules page, reload
 * or show a checkout, and refresh the submit control.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.checkout.Checkout;
import com.raldarel.android.senukai.ui.checkout.CheckoutFragmentState;

public interface SummaryView extends BaseMvpView, CheckoutFragmentState {

  void openItemList();

  void openRules(String url);

  void refreshCheckout();

  void setCheckout(@NonNull Checkout checkout);

  void updateSubmit();
}
