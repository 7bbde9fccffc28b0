/*
 * Keeps the list items model and load state for ListItemsView across recreation. The Parcel
 * constructor restores a state that the parent class wrote out.
 */
package com.raldarel.android.senukai.ui.lists;

import android.os.Parcel;

import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.data.models.presentation.ListItemsPresentationModel;

public class ListItemsViewState extends
        ParcelableDataLciViewState<ListItemsPresentationModel, ListItemsView> {

    public ListItemsViewState() {
    }

    public ListItemsViewState(Parcel in) {
        super(in);
    }
}
