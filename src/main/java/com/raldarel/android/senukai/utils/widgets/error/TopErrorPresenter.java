/*
 * Presenter for TopErrorView that adds nothing to BasePresenter beyond passing in the analytics
 * logger its constructor needs.
 */
package com.raldarel.android.senukai.utils.widgets.error;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

public class TopErrorPresenter extends BasePresenter<TopErrorView> {

    public TopErrorPresenter(AnalyticsLogger analyticsLogger) {
        super(analyticsLogger);
    }
}
