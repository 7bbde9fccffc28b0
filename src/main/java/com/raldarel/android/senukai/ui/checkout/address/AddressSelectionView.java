/*
 * Operations the address presenter and view state call on the screen: select an address by id or
 * by list position, return the chosen address, close, scroll to the selection and open address
 * creation.
 */
package com.raldarel.android.senukai.ui.checkout.address;

import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;
import com.raldarel.android.senukai.data.models.presentation.AddressesPresentationModel;
import com.raldarel.android.senukai.data.models.response.addresses.Address;

public interface AddressSelectionView extends BaseMvpLciView<AddressesPresentationModel> {
    void setSelected(long addressId, boolean silent);
    void setSelected(int position, boolean silent);
    boolean isSelected();
    void setResult(Address address);
    void close();
    void scrollToSelected();
    void openCreate();
}
