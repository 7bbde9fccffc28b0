/*
 * Provider for PromotionViewState. create() hands out one shared factory, held in a holder class
 * that is only loaded on first use. get() and newInstance() build a fresh view state on every
 * call.
 */
package com.raldarel.android.senukai.ui.promotion;

import javax.inject.Provider;

public final class PromotionViewState_Factory implements Provider<PromotionViewState> {
    @Override
    public PromotionViewState get() {
        return newInstance();
    }

    public static PromotionViewState_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PromotionViewState newInstance() {
        return new PromotionViewState();
    }

    public static final class InstanceHolder {
        public static final PromotionViewState_Factory INSTANCE = new PromotionViewState_Factory();

        private InstanceHolder() { }
    }
}
