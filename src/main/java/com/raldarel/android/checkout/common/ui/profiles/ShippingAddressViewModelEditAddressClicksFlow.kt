/*
 * Turns each click on an existing profile item into a ShowMessage action whose
 * ContactDetailsParams open contact details for that item's address id.
 */
package com.raldarel.android.checkout.common.ui.profiles

import com.raldarel.android.core.ui.address.model.ContactDetailsParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import profileitems.ProfileInfoItem

internal fun ShippingAddressViewModel.toEditAddressState(
    source: Flow<ProfileInfoItem>
): Flow<ShippingAddressChange> =
    source.map { item ->
        ShippingAddressChange.ShowAction(
            ShippingAddressAction.ShowMessage(
                message = ContactDetailsParams(
                    viewType = item.type.toContactDetailsViewType(),
                    addressId = item.id
                )
            )
        )
    }
