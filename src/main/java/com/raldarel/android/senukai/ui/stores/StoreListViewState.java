/*
 * Keeps the store list screen's loaded StoreListsPresentationModel and its state across
 * recreation, stored in a Parcel through the parcelable base class.
 */
package com.raldarel.android.senukai.ui.stores;

import android.os.Parcel;

import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.data.models.presentation.StoreListsPresentationModel;

public class StoreListViewState extends ParcelableDataLciViewState<StoreListsPresentationModel, StoreListView> {
    public StoreListViewState() {
    }

    /**
     * Rebuilds the state from a Parcel; the no-argument constructor is for a fresh screen.
     */
    public StoreListViewState(Parcel in) {
        super(in);
    }

}
