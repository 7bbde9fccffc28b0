/*
 * View state for the lists screen built on the parcelable LCI base class: the no argument
 * constructor starts empty and the Parcel constructor restores from a parcel.
 */
package com.raldarel.android.senukai.ui.lists;

import android.os.Parcel;

import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.data.models.presentation.ListsPresentationModel;

public class ListsListViewState
        extends ParcelableDataLciViewState<ListsPresentationModel, ListsListView> {

    public ListsListViewState() {
        super();
    }

    public ListsListViewState(Parcel in) {
        super(in);
    }
}
