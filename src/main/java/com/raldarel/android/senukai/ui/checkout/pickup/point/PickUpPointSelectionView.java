/*
 * The contract the presenter and view state drive: show a list of points, record the chosen point
 * as the result, and close.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.point;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;

import java.util.List;

public interface PickUpPointSelectionView extends BaseMvpView {

  void setPickUpPoints(List<PickUpPoint> pickUpPoints);

  void setResult(PickUpPoint pickUpPoint);

  void close();
}
