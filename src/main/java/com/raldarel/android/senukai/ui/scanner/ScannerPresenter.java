/*
 * Turns dispatcher actions into calls on the attached scanner view: start and pause actions drive
 * the camera, and location updates are passed to setLocation. close() works the other way, sending
 * a close action through the dispatcher for other listeners to handle.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.location.Location;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class ScannerPresenter extends BaseDispatchPresenter<ScannerView> {
    public ScannerPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
        super(analyticsLogger, dispatcher);
    }

    @Override
    public void onDispatchAction(Action action) {
        // The base handling runs first for every action; types not listed below are then ignored.
        super.onDispatchAction(action);
        switch (action.getType()) {
            case "action.scanner.start":
                // Actions can arrive while no view is attached, so each case checks first and
                // drops the action when none is.
                if (isViewAttached()) {
                    getView().start();
                }
                break;
            case "action.scanner.pause":
                if (isViewAttached()) {
                    getView().pause();
                }
                break;
            case "action.notify.location.updated":
                if (isViewAttached()) {
                    // The action data must be a Location or the cast throws; null data passes the
                    // cast and reaches setLocation as null.
                    getView().setLocation((Location) action.getData());
                }
                break;
        }
    }

    public void close() {
        dispatcher.send(Action.create("action.scanner.close"));
    }
}
