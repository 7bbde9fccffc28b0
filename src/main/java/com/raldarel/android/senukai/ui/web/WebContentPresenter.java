/*
 * Forwards each load request to the attached view and drops it when no view is attached, so calls
 * made after the fragment detaches do nothing. The analytics logger is passed straight to the base
 * class.
 */
package com.raldarel.android.senukai.ui.web;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

public class WebContentPresenter extends BasePresenter<WebContentView> {

    public WebContentPresenter(AnalyticsLogger analyticsLogger) {
        super(analyticsLogger);
    }

    public void loadHtml(String html) {
        if (isViewAttached()) {
            getView().loadHtml(html);
        }
    }

    public void loadUrl(String url) {
        if (isViewAttached()) {
            getView().loadUrl(url);
        }
    }

    public void loadUrlExternalBrowser(String url) {
        if (isViewAttached()) {
            getView().loadUrlExternalBrowser(url);
        }
    }
}
