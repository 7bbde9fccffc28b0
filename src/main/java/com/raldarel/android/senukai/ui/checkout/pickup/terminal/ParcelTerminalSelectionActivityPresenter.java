/*
 * Turns search box text into dispatcher actions, and turns progress actions from the dispatcher
 * into progress bar changes on the activity. Text changes are debounced by 300 ms, so a burst of
 * typing yields one search.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.terminal;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;
import rx.Observable;

public class ParcelTerminalSelectionActivityPresenter extends BaseDispatchPresenter<ParcelTerminalContainerView> {

    public ParcelTerminalSelectionActivityPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
        super(analyticsLogger, dispatcher);
    }

    /**
     * Static form of onInput for callers that hold a presenter reference; the text is converted to
     * a String before it is dispatched.
     */
    public static void handleQuery(ParcelTerminalSelectionActivityPresenter presenter,
            CharSequence charSequence) {
        presenter.onInput(charSequence);
    }

    private void onInput(CharSequence charSequence) {
        dispatcher.send(Action.create("action.search.input", charSequence.toString()));
    }

    private void onInputError(Throwable throwable) {
        Timber.e(throwable);
    }

    // Error callback entry point used by CheckoutCallbackDispatcher.
    public static void forwardInputError(ParcelTerminalSelectionActivityPresenter presenter,
            Throwable throwable) {
        presenter.onInputError(throwable);
    }

    /**
     * Only text that stays unchanged for 300 ms passes: typing k, a, u within that window sends
     * one action carrying kau. The subscription is handed to addSubscription, and errors are only
     * logged.
     */
    public void observeSearchInput(Observable<CharSequence> observable) {
        addSubscription(observable
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribe(this::onInput, this::onInputError));
    }

    @Override
    public void onDispatchAction(Action action) {
        super.onDispatchAction(action);
        switch (action.getType()) {
            case "action.search.progress": {
                if (isViewAttached()) {
                    getView().showProgress((Boolean) action.getData());
                }
                break;
            }
        }
    }
}
