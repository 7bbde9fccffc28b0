/*
 * Connects a presenter to a Dispatcher's stream of actions. attachView subscribes, and each action
 * reaches onDispatchAction on the Android main thread. Both error and completion log and then
 * subscribe again. Every subscription goes into the parent's composite, so detachView releases it.
 */
package com.raldarel.android.senukai.base.presenter;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import timber.log.Timber;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public class BaseDispatchPresenter<V extends BaseMvpView> extends BasePresenter<V> {

    /**
     * The dispatcher subscribed on attachView; subclasses can pass other dispatchers to subscribe
     * as well.
     */
    public Dispatcher dispatcher;

    public BaseDispatchPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
        super(analyticsLogger);
        this.dispatcher = dispatcher;
    }

    public void onDispatchComplete(final Dispatcher dispatcher) {
        Timber.d("NOTIFICATION DISPACHER COMPLETE: " + "Dispatcher " + dispatcher.toString());
        subscribe(dispatcher);
    }

    /**
     * Empty by default; subclasses override it to react to action types such as the empty-refresh
     * action handled in the Lci presenter.
     */
    public void onDispatchAction(Action action) {
    }

    public void onDispatchError(final Dispatcher dispatcher) {
        Timber.d("NOTIFICATION DISPACHER ERROR: " + "Dispatcher " + dispatcher.toString());
        subscribe(dispatcher);
    }

    // Completion and errors both resubscribe, so the dispatcher keeps delivering actions.
    public void subscribe(Dispatcher dispatcher) {
        // Work subscribes on the io scheduler and callbacks run on the main thread. The
        // Subscription is registered through addSubscription so detachView can clear it.
        addSubscription(dispatcher
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onDispatchAction,
                        e -> onDispatchError(dispatcher),
                        () -> onDispatchComplete(dispatcher)));
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        subscribe(dispatcher);
    }

}
