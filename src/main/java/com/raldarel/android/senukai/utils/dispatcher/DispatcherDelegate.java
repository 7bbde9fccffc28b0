/*
 * Bridges a Dispatcher's action stream to a DispatcherDelegation callback. startDelegation
 * subscribes on the Android main thread and keeps only actions whose requester matches this
 * delegate's requester id, or every non-null action when the id is null. It forwards those actions
 * and any error to the callback. The subscription field is the shared state that isDelegated,
 * endDelegation and the update methods read to decide whether to reuse, restart or create a
 * delegation. The requester id lives in the composed RequestedDispatch and is read per action, so
 * setting it after subscribing still changes which actions pass.
 */
package com.raldarel.android.senukai.utils.dispatcher;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class DispatcherDelegate implements RequestedDispatch {

    /**
     * Replaced by each startDelegation call; endDelegation unsubscribes it but keeps the
     * reference, so isDelegated then reports false.
     */
    public Subscription subscription;

    public final RequestedDispatch requestedDispatch = BaseRequestedDispatch.create();

    private DispatcherDelegate(Dispatcher dispatcher, DispatcherDelegation invoiceDelegation) {
        startDelegation(dispatcher, invoiceDelegation);
    }

    public static DispatcherDelegate delegate(Dispatcher dispatcher, DispatcherDelegation invoiceDelegation) {
        return new DispatcherDelegate(dispatcher, invoiceDelegation);
    }

    public static void handleError(DispatcherDelegation delegation, Throwable error) {
        if (delegation != null) {
            delegation.onError(error);
        }
    }

    /** Whether the action is for this delegate's requester, or any when none is set. */
    public static boolean handleAction(DispatcherDelegate delegate, Action action) {
        // Uses the same predicate as the filter in startDelegation, so callers can pre-check an
        // action the same way; a null action yields false.
        return action != null && (delegate.getRequesterId() == null
                || delegate.getRequesterId().equals(action.getRequester()));
    }

    private void startDelegation(Dispatcher dispatcher, DispatcherDelegation dispatcherDelegation) {
        // Filtering runs after observeOn, so the requester check and both callbacks execute on the
        // main thread.
        subscription = dispatcher.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                // Forward only actions of this requester, or all of them when no requester is set
                .filter(action -> action != null
                        && (getRequesterId() == null
                        || getRequesterId().equals(action.getRequester())))
                .subscribe(action -> {
                            if (dispatcherDelegation != null
                                    && action != null) {
                                dispatcherDelegation.onAction(action);
                            }
                        },
                        error -> {
                            if (dispatcherDelegation != null) {
                                dispatcherDelegation.onError(error);
                            }
                        });
    }

    public static DispatcherDelegate updateDelegate(DispatcherDelegate delegate,
                                                    Dispatcher dispatcher, DispatcherDelegation dispatcherDelegation) {
        // A live subscription is kept as is and the passed dispatcher and callback are ignored;
        // calling twice with a new callback leaves the first callback receiving actions.
        if (delegate != null && delegate.isDelegated()) {
            return delegate;
        } else if (delegate != null) {
            // An existing delegate whose subscription ended, through endDelegation or because an
            // error terminated the Rx stream, is restarted and keeps its requester id.
            delegate.changeDelegation(dispatcher, dispatcherDelegation);
            return delegate;
        } else {
            // No delegate yet: the constructor subscribes at once.
            return new DispatcherDelegate(dispatcher, dispatcherDelegation);
        }
    }

    public void changeDelegation(Dispatcher dispatcher, DispatcherDelegation dispatcherDelegation) {
        // Ending first stops the old subscription from delivering actions alongside the new one.
        endDelegation();
        startDelegation(dispatcher, dispatcherDelegation);
    }

    public void endDelegation() {
        // Does nothing when there is no subscription or it already ended, so repeated calls are
        // harmless.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public Long getRequesterId() {
        return requestedDispatch.getRequesterId();
    }

    public boolean isDelegated() {
        return subscription != null && !subscription.isUnsubscribed();
    }

    @Override
    public void setRequesterId(long requesterId) {
        requestedDispatch.setRequesterId(requesterId);
    }

    public void updateDelegation(Dispatcher dispatcher, DispatcherDelegation dispatcherDelegation) {
        // Unlike changeDelegation, a live subscription is left untouched and the new arguments are
        // dropped.
        if (isDelegated()) {
            return;
        }
        startDelegation(dispatcher, dispatcherDelegation);
    }

    public interface DispatcherDelegation {
        void onAction(Action action);

        void onError(Throwable throwable);
    }

}
