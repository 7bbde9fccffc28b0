/*
 * Declares what an address list screen exposes to its presenter: the loaded
 * AddressesPresentationModel, the display type it was opened with, and navigation to creating an
 * address of a type or editing an existing one.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;
import com.raldarel.android.senukai.data.models.presentation.AddressesPresentationModel;
import com.raldarel.android.senukai.data.models.response.addresses.Address;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AddressListView extends BaseMvpLciView<AddressesPresentationModel> {
    /**
     * Source-only marker for int display types; AddressUtils.parseDisplayType yields only 1 or 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }

    void openCreate(int type);

    void openEdit(Address address);

    int getType();

    AddressesPresentationModel getData();
}
