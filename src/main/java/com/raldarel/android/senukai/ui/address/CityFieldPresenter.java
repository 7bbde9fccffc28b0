/*
 * Presenter for a city input field that only reacts to clicks, asking the attached view to open
 * city selection; the logger and dispatcher are passed straight to its base class.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class CityFieldPresenter extends BaseDispatchPresenter<CityFieldView> {

    public CityFieldPresenter(AnalyticsLogger logger,
            Dispatcher dispatcher) {
        super(logger, dispatcher);
    }

    public void onClick() {
        // Without an attached view the click is dropped instead of failing.
        if (isViewAttached()) {
            getView().openCitySelection();
        }
    }
}
