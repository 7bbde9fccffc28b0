/*
 * Maps load results onto a content/error view. Each callback checks isViewAttached first, so
 * results that arrive after detach are dropped instead of reaching a missing view. Data goes to
 * setData and then showContent, and errors go to showError together with the refresh flag.
 */
package com.raldarel.android.senukai.base.presenter;

import com.raldarel.android.senukai.base.view.BaseMvpLceView;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class BaseLcePresenter<V extends BaseMvpLceView<M>, M> extends BaseDispatchPresenter<V> {

    public BaseLcePresenter(AnalyticsLogger analyticsLogger,
                            Dispatcher dispatcher) {
        super(analyticsLogger, dispatcher);
    }

    public void onCompleted() {
        if (isViewAttached()) {
            getView().showContent();
        }
    }

    public void onError(final Throwable e, boolean isRefresh) {
        if (isViewAttached()) {
            getView().showError(e, isRefresh);
        }
    }

    public void onNext(final M data) {
        if (isViewAttached()) {
            getView().setData(data);
            getView().showContent();
        }
    }

    /**
     * Delivers already available data without a stream; showContent runs from both onNext and
     * onCompleted.
     */
    public void show(M data) {
        onNext(data);
        onCompleted();
    }

}
