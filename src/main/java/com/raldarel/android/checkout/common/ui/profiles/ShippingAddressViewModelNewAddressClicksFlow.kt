/*
 * Turns each new-address click into a ShowMessage action whose ContactDetailsParams get no
 * addressId, unlike the edit flow, and take their view type from params.addressType.
 */
package com.raldarel.android.checkout.common.ui.profiles

import com.raldarel.android.core.ui.address.model.ContactDetailsParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun ShippingAddressViewModel.toNewAddressState(
    source: Flow<Unit>
): Flow<ShippingAddressChange> =
    source.map {
        ShippingAddressChange.ShowAction(
            ShippingAddressAction.ShowMessage(
                message = ContactDetailsParams(
                    viewType = params.addressType.toContactDetailsViewType()
                )
            )
        )
    }
