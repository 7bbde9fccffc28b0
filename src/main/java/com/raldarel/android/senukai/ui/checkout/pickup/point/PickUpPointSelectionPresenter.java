/*
 * Turns a chosen pick-up point into the screen's result and closes the screen. Choices that arrive
 * while no view is attached are dropped.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.point;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

public class PickUpPointSelectionPresenter extends BasePresenter<PickUpPointSelectionView> {

  public PickUpPointSelectionPresenter(AnalyticsLogger analyticsLogger) {
    super(analyticsLogger);
  }

  public void select(PickUpPoint item) {
    if (!isViewAttached()) return;

    // Set before close, so the finished activity carries the result.
    getView().setResult(item);
    getView().close();
  }
}
