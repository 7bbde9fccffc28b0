/*
 * Reacts to shipping method choices by posting actions through the shared Dispatcher instead of
 * calling the checkout screen directly. update requests a checkout page refresh.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import com.raldarel.android.senukai.base.selection.BaseSelectionPresenter;
import com.raldarel.android.senukai.base.selection.BaseSelectionView;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethod;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class ShippingMethodSelectionPresenter
        extends BaseSelectionPresenter<BaseSelectionView<ShippingMethod>, ShippingMethod> {

    public ShippingMethodSelectionPresenter(AnalyticsLogger analyticsLogger,
                                            Dispatcher dispatcher) {
        super(analyticsLogger, dispatcher);
    }

    public void update() {
        dispatcher.send(Action.create("action.checkout.update.page"));
    }

    @Override
    public void select(ShippingMethod selected, boolean isSelected) {
        // The page update is sent on every call, whether the row was selected or deselected and
        // whether or not a view is attached.
        dispatcher.send(Action.create("action.checkout.update.page"));
        if (isViewAttached() && isSelected) {
            // Sent only for a selection while the view is attached. The id comes from the view's
            // current selection, not from the selected argument.
            dispatcher.send(Action.create("action.checkout.update.shipping.method", getView().getSelected().getId()));
        }
    }

}
