/*
 * Turns search text typed on the query screen into an "action.search.input" action on the shared
 * dispatcher, where CityListSelectionPresenter picks it up to filter the list.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class CityQueryPresenter extends BaseDispatchPresenter<CityQueryView> {

    public CityQueryPresenter(AnalyticsLogger logger,
            Dispatcher dispatcher) {
        super(logger, dispatcher);
    }

    public void queryChange(CharSequence text) {
        // Sends even null or empty text; the list side treats both as "no filter".
        dispatcher.send(Action.create("action.search.input", text));
    }
}
