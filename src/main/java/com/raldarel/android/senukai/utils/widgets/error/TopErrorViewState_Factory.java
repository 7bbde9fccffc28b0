/*
 * Provider that makes a new TopErrorViewState on each get(). create() returns one shared factory
 * held in a holder class, which is loaded on first use.
 */
package com.raldarel.android.senukai.utils.widgets.error;

import javax.inject.Provider;

public final class TopErrorViewState_Factory
        implements Provider<TopErrorViewState> {
    @Override
    public TopErrorViewState get() {
        return newInstance();
    }

    public static TopErrorViewState_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TopErrorViewState newInstance() {
        return new TopErrorViewState();
    }

    public static final class InstanceHolder {
        public static final TopErrorViewState_Factory INSTANCE = new TopErrorViewState_Factory();

        private InstanceHolder() {
        }
    }
}
