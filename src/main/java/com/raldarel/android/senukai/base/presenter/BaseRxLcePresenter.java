/*
 * Runs one Observable load at a time for a content/error view. subscribe shows loading, drops any
 * previous subscriber and feeds io-thread results to onNext, onCompleted and onError on the main
 * thread. Completion and error each release the single held subscriber, which is kept apart from
 * the composite that the base class clears.
 */
package com.raldarel.android.senukai.base.presenter;

import com.raldarel.android.senukai.base.view.BaseMvpLceView;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import rx.Observable;
import rx.Subscriber;

public class BaseRxLcePresenter<V extends BaseMvpLceView<M>, M> extends BaseLcePresenter<V, M> {

    /**
     * The current load's subscriber, or null when no load is running; each subscribe call replaces
     * it.
     */
    public Subscriber<M> subscriber;

    public BaseRxLcePresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
        super(analyticsLogger, dispatcher);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // The base detach has already cleared its composite, which does not contain this
        // subscriber. It is released here only when retainInstance is false, so a retained
        // presenter's load keeps running.
        if (!retainInstance) {
            unsubscribe();
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        unsubscribe();
    }

    @Override
    public void onError(final Throwable e, boolean isRefresh) {
        super.onError(e, isRefresh);
        e.printStackTrace();
        unsubscribe();
    }

    public void subscribe(final Observable<M> presenterObservable, final boolean isRefresh) {
        if (isViewAttached()) {
            getView().showLoading(isRefresh);
        }
        // Unsubscribing first stops an earlier load from delivering into the view once the new one
        // starts.
        unsubscribe();
        subscriber = new Subscriber<M>() {
            @Override
            public void onCompleted() {
                BaseRxLcePresenter.this.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                BaseRxLcePresenter.this.onError(e, isRefresh);
            }

            @Override
            public void onNext(M data) {
                BaseRxLcePresenter.this.onNext(data);
            }
        };
        presenterObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void unsubscribe() {
        if (subscriber != null && ! subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        // Clearing the field makes a repeated call a no-op.
        subscriber = null;
    }

}
