/*
 * The calls the delivery time presenter drives on its screen: load the list with a preselected id,
 * publish the chosen time as the result, and close.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.checkout.DeliveryTime;

import java.util.List;

public interface DeliveryTimeSelectionView extends BaseMvpView {

    void close();

    void setDeliveryTimes(List<DeliveryTime> deliveryTimes, long selectedId);

    void setResult(DeliveryTime deliveryTime);
}
