package com.raldarel.android.senukai.utils.dispatcher;

import rb.a_2;
import rb.b_2;
import rb.d_2;
import rb.f_2;

import rx.Observable;

public class Dispatcher {
    public final b_2<Action, Action> subject;
    public static Dispatcher instance;

    public Dispatcher() {

        d_2 state = new d_2<>();
        subject = new f_2<>(new a_2<>(state, state));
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
        return subject.a();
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
