/*
 * Reacts to the action.web.progress actions that WebPayPresenter sends through the dispatcher,
 * turning them into toggleProgress calls on the attached view.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.TypeUtils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class WebPayContainerPresenter extends BaseDispatchPresenter<WebPayContainerView> {
    public WebPayContainerPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
        super(analyticsLogger, dispatcher);
    }

    /**
     * Static bridge to the private applyProgress. It uses getView without checking, so a view must
     * be attached.
     */
    public static void dispatchProgress(WebPayContainerPresenter presenter, Boolean isLoading) {
        presenter.applyProgress(isLoading);
    }

    private void applyProgress(Boolean progress) {
        getView().toggleProgress(progress);
    }

    @Override
    public void onDispatchAction(Action action) {
        super.onDispatchAction(action);
        switch (action.getType()) {
            case "action.web.progress":
                // Checked first so that no progress change is applied while no view is attached.
                if (!isViewAttached()) {
                    return;
                }
                TypeUtils.doIfBoolean(action.getObject(),
                    new CheckoutCallbackDispatcher(this));
                break;
        }
    }
}
