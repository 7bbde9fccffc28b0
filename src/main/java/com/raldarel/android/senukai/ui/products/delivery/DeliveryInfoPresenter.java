package com.raldarel.android.senukai.ui.products.delivery;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.products.DeliveryOption;
import com.raldarel.android.senukai.data.models.response.products.Variant;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.List;

/**
 * Presenter of DeliveryInfoActivity: builds the screen's model from the variant and the delivery
 * options it was started with.
 */
public class DeliveryInfoPresenter extends BasePresenter<DeliveryInfoView> {

    public DeliveryInfoPresenter(AnalyticsLogger analyticsLogger) {
        super(analyticsLogger);
    }

    public void load(Variant variant, List<DeliveryOption> deliveryOptions) {
        if (isViewAttached()) {
            getView().setModel(DeliveryInfoModel.create(variant, deliveryOptions));
        }
    }
}
