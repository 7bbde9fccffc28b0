/*
 * Supplies ListItemsViewState objects through the javax.inject Provider interface. create()
 * returns the single factory held in InstanceHolder, and every get() builds a new view state.
 */
package com.raldarel.android.senukai.ui.lists;

import javax.inject.Provider;

public final class ListItemsViewState_Factory implements Provider<ListItemsViewState> {

    public static final class InstanceHolder {
        public static final ListItemsViewState_Factory INSTANCE = new ListItemsViewState_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public ListItemsViewState get() {
        return newInstance();
    }

    public static ListItemsViewState_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ListItemsViewState newInstance() {
        return new ListItemsViewState();
    }
}
