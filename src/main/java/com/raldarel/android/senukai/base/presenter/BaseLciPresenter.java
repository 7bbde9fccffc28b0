/*
 * Drives a view that shows content, an info state or an error. Data goes through setData, and
 * content is shown only when the view reports hasData. When a load completes with no data, an
 * empty InfoState is shown instead. It also reloads when the action.empty.refresh action is
 * dispatched.
 */
package com.raldarel.android.senukai.base.presenter;

import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class BaseLciPresenter<V extends BaseMvpLciView<M>, M> extends BaseDispatchPresenter<V> {

    public BaseLciPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
        super(analyticsLogger, dispatcher);
    }

    /**
     * Emptiness is decided by the view's hasData, so data that the view counts as empty still ends
     * here in the empty info state.
     */
    public void onCompleted(boolean isRefresh) {
        if (isViewAttached()) {
            if (getView().hasData()) {
                getView().showContent();
            } else {
                getView().showInfo(getEmptyState(), isRefresh);
            }
        }
    }

    /**
     * Built from a new Throwable with no message. It is reached from onCompleted only while a view
     * is attached, so getContext returns a non-null context there.
     */
    public InfoState getEmptyState() {
        return InfoState.from(getContext(), new Throwable());
    }

    public void onError(final InfoState infoState, boolean isRefresh) {
        if (isViewAttached()) {
            getView().showError(infoState, isRefresh);
        }
    }

    @Override
    public void onDispatchAction(Action action) {
        super.onDispatchAction(action);
        switch (action.getType()) {
            // loadData(false) requests a normal load rather than a refresh.
            case "action.empty.refresh":
                if (isViewAttached()) {
                    getView().loadData(false);
                }
                break;
        }
    }

    public void onNext(final M data, boolean isRefresh) {
        if (isViewAttached()) {
            getView().setData(data);
            if (getView().hasData()) {
                getView().showContent();
            }
        }
    }

    public void show(M data) {
        onNext(data, false);
        onCompleted(false);
    }

}
