/*
 * Adds a second, global Dispatcher beside the per-screen one. attachView first runs the parent,
 * which subscribes dispatcher, and then subscribes globalDispatcher. onDispatchAction therefore
 * receives actions from both streams, and both subscriptions are cleared on detach.
 */
package com.raldarel.android.senukai.base.presenter;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class BaseGlobalDispatchPresenter<V extends BaseMvpView> extends BaseDispatchPresenter<V> {

    public Dispatcher globalDispatcher;

    public BaseGlobalDispatchPresenter(AnalyticsLogger analyticsLogger,
                                       Dispatcher dispatcher,
                                       Dispatcher globalDispatcher) {
        super(analyticsLogger, dispatcher);
        this.globalDispatcher = globalDispatcher;
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        subscribe(globalDispatcher);
    }
}
