/*
 * Loads the payment URL into the view and watches each navigated URL for the outcome. Order URLs
 * carrying a success, error or cancel flag set a result code and close the screen. URLs matched by
 * isMOQ go to openMOQ. toggleProgress publishes progress as a dispatcher action.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class WebPayPresenter extends BaseDispatchPresenter<WebPayView> {

    public WebPayPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
        super(analyticsLogger, dispatcher);
    }

    public void load(String url) {
        if (isViewAttached()) {
            getView().loadUrl(url);
        }
    }

    public void parseResponse(String url) {
        if (isViewAttached()) {
            // Checked in order: a URL containing /orders/ never reaches isMOQ, and one with both
            // success=1 and error=1 counts as success. An order URL with none of the flags leaves
            // the screen open.
            if (url.contains("/orders/")) {
                if (url.contains("success=1")) {
                    getView().setResult(152);
                    getView().close();
                } else if (url.contains("error=1")) {
                    getView().setResult(153);
                    getView().close();
                } else if (url.contains("cancel=1")) {
                    getView().setResult(153);
                    getView().close();
                }
            } else if (isMOQ(url)) {
                handleMOQ(url);
            }
        }
    }

    private boolean isMOQ(String url) {
        return url.contains("https://pay.moq.lt");
    }

    private void handleMOQ(String url) {
        if (isViewAttached()) {
            getView().openMOQ(url);
            getView().close();
        }
    }


    public void toggleProgress(boolean show) {
        // Sent through the dispatcher rather than the view, because the progress bar belongs to
        // the container, where WebPayContainerPresenter handles this action.
        dispatcher.send(Action.create("action.web.progress", show));
    }


}
