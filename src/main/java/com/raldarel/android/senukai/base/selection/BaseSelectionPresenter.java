/*
 * Presenter that turns each selection into checkout dispatcher actions; the selected item itself
 * is not used here.
 */
package com.raldarel.android.senukai.base.selection;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

/**
 * Presenter for selection lists
 */
public class BaseSelectionPresenter<V extends BaseSelectionView<T>, T>
        extends BaseDispatchPresenter<V> {

    public BaseSelectionPresenter(AnalyticsLogger analyticsLogger,
                                  Dispatcher dispatcher) {
        super(analyticsLogger, dispatcher);
    }

    /**
     * Always sends the page-update action first. The advance action follows only when forward is
     * true, which the fragment passes for user clicks and not for restored selections.
     */
    public void select(T item, boolean forward) {
        dispatcher.send(Action.create("action.checkout.update.page"));
        if (forward) {
            dispatcher.send(Action.create("action.checkout.advance"));
        }
    }
}
