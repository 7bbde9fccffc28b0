/*
 * Holds the address list model for AddressListView using the parcelable base, adding nothing of
 * its own.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.data.models.presentation.AddressesPresentationModel;

public class AddressesListViewState extends
    ParcelableDataLciViewState<AddressesPresentationModel, AddressListView> {

}
