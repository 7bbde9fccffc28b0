package com.raldarel.android.senukai.ui.products.delivery;

import com.raldarel.android.senukai.base.view.BaseMvpView;

/**
 * The delivery information of one product variant.
 */
public interface DeliveryInfoView extends BaseMvpView {

    void setModel(DeliveryInfoModel deliveryInfoModel);

    DeliveryInfoModel getModel();
}
