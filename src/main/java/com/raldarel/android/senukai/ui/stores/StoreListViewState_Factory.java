/*
 * Provider that builds a new StoreListViewState on every get(), while create() always hands out
 * one shared factory.
 */
package com.raldarel.android.senukai.ui.stores;

import javax.inject.Provider;

public final class StoreListViewState_Factory implements Provider<StoreListViewState> {
    @Override
    public StoreListViewState get() {
        return newInstance();
    }

    public static StoreListViewState_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StoreListViewState newInstance() {
        return new StoreListViewState();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE only when create() first touches this class, and
     * class initialization makes that thread-safe.
     */
    public static final class InstanceHolder {
        public static final StoreListViewState_Factory INSTANCE = new StoreListViewState_Factory();

        private InstanceHolder() {
        }
    }
}
