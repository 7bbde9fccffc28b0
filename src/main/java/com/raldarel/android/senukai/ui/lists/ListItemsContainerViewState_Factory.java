/*
 * Supplies new ListItemsContainerViewState objects through the javax.inject Provider interface.
 * create() returns one shared factory held by the InstanceHolder class, and each get() call builds
 * a fresh state through newInstance().
 */
package com.raldarel.android.senukai.ui.lists;

import javax.inject.Provider;

public final class ListItemsContainerViewState_Factory implements Provider<ListItemsContainerViewState> {

    public static final class InstanceHolder {
        public static final ListItemsContainerViewState_Factory INSTANCE = new ListItemsContainerViewState_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public ListItemsContainerViewState get() {
        return newInstance();
    }

    public static ListItemsContainerViewState_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ListItemsContainerViewState newInstance() {
        return new ListItemsContainerViewState();
    }
}
