/*
 * Acts as the item list screen's presenter and adds nothing to BaseDispatchPresenter beyond
 * passing the analytics logger and dispatcher up. The fragment fills its own views from its
 * arguments.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class ItemListPresenter extends BaseDispatchPresenter<ItemListView> {

    public ItemListPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
        super(analyticsLogger, dispatcher);
    }
}
