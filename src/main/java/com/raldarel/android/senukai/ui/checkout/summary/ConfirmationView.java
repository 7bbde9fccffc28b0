/*
 * Contract the confirmation presenter uses to open and close the rating dialog on its view.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface ConfirmationView extends BaseMvpView {

  void dismissRatingDialog();
  void showRatingDialog();
}
