/*
 * Lci counterpart of the Rx loader. subscribe shows loading, releases any earlier subscriber and
 * runs the Observable on io, with results delivered on the main thread. Items go to onNext with
 * the call's refresh flag, and errors are turned into an InfoState from the current context before
 * onError. Completion lets the view choose between content and the empty state, and both end paths
 * release the single subscriber.
 */
package com.raldarel.android.senukai.base.presenter;

import timber.log.Timber;

import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import rx.Observable;
import rx.Subscriber;

public class BaseRxLciPresenter<V extends BaseMvpLciView<M>, M> extends BaseLciPresenter<V, M> {

    public Subscriber<M> subscriber;

    public BaseRxLciPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
        super(analyticsLogger, dispatcher);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Only the subscriber field is released here, since the base detach has already cleared
        // the dispatcher subscriptions; a retained instance keeps its load running.
        if (!retainInstance) {
            unsubscribe();
        }
    }

    @Override
    public void onCompleted(boolean isRefresh) {
        super.onCompleted(isRefresh);
        unsubscribe();
    }

    @Override
    public void onError(final InfoState infoState, boolean isRefresh) {
        super.onError(infoState, isRefresh);
        unsubscribe();
    }

    public void subscribe(final Observable<M> presenterObservable, final boolean isRefresh) {
        if (isViewAttached()) {
            getView().showLoading(isRefresh);
        }
        unsubscribe();
        subscriber = new Subscriber<M>() {
            @Override
            public void onCompleted() {
                BaseRxLciPresenter.this.onCompleted(isRefresh);
            }

            @Override
            public void onError(Throwable e) {
                // The error is converted first so the view receives an InfoState, then it is
                // logged along with its message.
                BaseRxLciPresenter.this.onError(InfoState.from(getContext(), e), isRefresh);
                Timber.d(e, e.getMessage());
            }

            @Override
            public void onNext(M data) {
                BaseRxLciPresenter.this.onNext(data, isRefresh);
            }
        };
        presenterObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Once the field is null, further calls do nothing.
     */
    public void unsubscribe() {
        if (subscriber != null && ! subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        subscriber = null;
    }

}
