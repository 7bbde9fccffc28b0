package com.raldarel.android.senukai.utils.dispatcher;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import rx.Observable;

public class Dispatcher {
    public final Relay<Action, Action> subject;
    public static Dispatcher instance;

    public Dispatcher() {

        subject = PublishRelay.<Action>create().toSerialized();
    }

    /**
     * Get the shared instance of the Dispatcher.
     */
    public static Dispatcher get() {
        // Lazily creates the shared instance on first call.
        if (instance == null) {
            instance = newInstance();
        }
        return instance;
    }

    /**
     * The argument is ignored; behaves like get().
     */
    public static Dispatcher get(int dummy) {
        if (instance == null) {
            instance = newInstance();
        }
        return instance;
    }

    /**
     * Returns a separate Dispatcher that is not stored, so its actions never reach subscribers of
     * get().
     */
    public static Dispatcher newInstance() {
        return new Dispatcher();
    }

    public boolean hasObservers() {
        return subject.hasObservers();
    }

    /**
     * The Action to pass along to subscribers or observers.
     */
    public void send(Action a) {
        subject.call(a);
    }

    /**
     * An observable for subscribing to the Dispatcher.
     *
     * @return rx.observable wrapper
     */
    public Observable<Action> toObservable() {

        return subject.asObservable();
    }
}
