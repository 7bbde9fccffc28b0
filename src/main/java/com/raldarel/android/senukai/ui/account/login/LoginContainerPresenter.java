/*
 * Presenter for the login container activity. It listens on the shared dispatcher and closes its
 * view with RESULT_OK when a success notification action arrives.
 */
package com.raldarel.android.senukai.ui.account.login;

import android.app.Activity;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class LoginContainerPresenter extends BaseDispatchPresenter<LoginContainerView> {

    public LoginContainerPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
        super(analyticsLogger, dispatcher);
    }

    @Override
    public void onDispatchAction(Action action) {
        // The base class handles the action first. Then only "action.notify.success" is acted on,
        // and all other types are ignored. LoginPresenter sends this type after a successful
        // login.
        super.onDispatchAction(action);
        switch (action.getType()) {
            case "action.notify.success":
                // Skipped if no view is attached, so an action that arrives after detach does not
                // touch a destroyed activity.
                if (isViewAttached()) {
                    getView().close(Activity.RESULT_OK);
                }
                break;
        }

    }
}
