/*
 * Keeps the last two entry lists shown on the more screen so they can be put back after a
 * configuration change or process restore. The state can be saved through saveInstanceState and
 * restoreInstanceState under two Bundle keys, or parceled as a whole, writing both lists in order.
 * apply replays the lists to the view.
 */
package com.raldarel.android.senukai.ui.more;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;

import java.util.ArrayList;
import java.util.List;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class MoreViewState implements RestorableParcelableViewState<MoreView> {

    public ArrayList<MoreAction> staticItems;
    public ArrayList<MoreAction> dynamicItems;

    private static final String KEY_STATIC_ITEMS = "key.static.items";
    private static final String KEY_DYNAMIC_ITEMS = "key.dynamic.items";

    public MoreViewState() {}

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order matters: the Parcel constructor reads the static items first, then the dynamic
        // ones.
        parcel.writeValue(staticItems);
        parcel.writeValue(dynamicItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RestorableViewState<MoreView> restoreInstanceState(Bundle bundle) {
        // A null return signals that nothing was restored.
        if (bundle == null) {
            return null;
        }

        staticItems = bundle.getParcelableArrayList(KEY_STATIC_ITEMS);
        dynamicItems = bundle.getParcelableArrayList(KEY_DYNAMIC_ITEMS);

        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        bundle.putParcelableArrayList(KEY_STATIC_ITEMS, staticItems);
        bundle.putParcelableArrayList(KEY_DYNAMIC_ITEMS, dynamicItems);
    }

    @Override
    public void apply(MoreView view, boolean restore) {
        // Either list may still be null if it was never set; the fragment ignores null lists and
        // leaves that container as it is.
        view.setStaticItems(staticItems);
        view.setDynamicItems(dynamicItems);
    }

    public void setStaticItems(List<MoreAction> items) {
        // Copies the list so later changes to the caller's list do not alter the saved state. A
        // null list throws NullPointerException, which the fragment avoids by checking for null
        // first.
        staticItems = new ArrayList<>(items);
    }

    public void setDynamicItems(List<MoreAction> items) {
        dynamicItems = new ArrayList<>(items);
    }

    public MoreViewState(Parcel in) {
        staticItems = (ArrayList<MoreAction>) in.readValue(getClass().getClassLoader());
        dynamicItems = (ArrayList<MoreAction>) in.readValue(getClass().getClassLoader());
    }

    public static final Creator<MoreViewState> CREATOR = new Creator<MoreViewState>() {
        @Override
        public MoreViewState createFromParcel(Parcel in) {
            return new MoreViewState(in);
        }

        @Override
        public MoreViewState[] newArray(int size) {
            return new MoreViewState[size];
        }
    };

}
