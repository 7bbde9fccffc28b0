/*
 * Holds the list screen's title, notification flag and changed flag so they survive recreation.
 * saveInstanceState writes them to a Bundle, restoreInstanceState reads them back, and apply
 * pushes them onto a new view.
 */
package com.raldarel.android.senukai.ui.lists;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

/**
 * Keeps the list's title, its notification setting and whether anything changed across
 * recreation.
 */
public class ListItemsContainerViewState implements RestorableViewState<ListItemsContainerView> {

    private static final String KEY_TITLE = "key.title";
    private static final String KEY_NOTIFIABLE = "key.notifiable";
    private static final String KEY_CHANGED = "key.changed";

    public String title;
    public boolean notifiable;
    public boolean changed;

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        bundle.putString(KEY_TITLE, title);
        bundle.putBoolean(KEY_NOTIFIABLE, notifiable);
        bundle.putBoolean(KEY_CHANGED, changed);
    }

    @Override
    public RestorableViewState<ListItemsContainerView> restoreInstanceState(Bundle bundle) {
        if (bundle == null) {
            // No bundle means nothing to restore, which is signalled by null instead of this.
            return null;
        }
        title = bundle.getString(KEY_TITLE);
        // Missing keys come back as null and false.
        notifiable = bundle.getBoolean(KEY_NOTIFIABLE);
        changed = bundle.getBoolean(KEY_CHANGED);
        return this;
    }

    @Override
    public void apply(ListItemsContainerView view, boolean retained) {
        view.setTitle(title);
        view.setNotifiable(notifiable);
        // Only a true flag is pushed; the view offers no way to clear it.
        if (changed) {
            view.setChanged();
        }
    }
}
