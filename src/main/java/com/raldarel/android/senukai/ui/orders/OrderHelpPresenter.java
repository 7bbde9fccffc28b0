/*
 * Flips the help panel: toggle reads the view's current open state and asks for the opposite, and
 * does nothing while no view is attached.
 */
package com.raldarel.android.senukai.ui.orders;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

public class OrderHelpPresenter extends BasePresenter<OrderHelpView> {

    public OrderHelpPresenter(AnalyticsLogger analyticsLogger) {
        super(analyticsLogger);
    }

    public void toggle() {
        if (isViewAttached()) {
            boolean isOpen = getView().isOpen();
            getView().toggle(!isOpen);
        }
    }
}
