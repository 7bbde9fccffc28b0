/*
 * Converts each emitted list of addresses into items, sorts them with
 * ShippingAddressItemComparator and wraps them in a Content change. Which item class is built
 * depends on the login state and params.addressType, both read again for every address on every
 * emission. An empty list gives Content with no items.
 */
package com.raldarel.android.checkout.common.ui.profiles

import model.Address
import addressformat.formatAddress
import com.raldarel.android.core.domain.models.address.AddressType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import profileitems.AddressItem
import profileitems.GuestAddressItem

internal fun ShippingAddressViewModel.toAddressItems(
    source: Flow<List<Address>>
): Flow<ShippingAddressChange> =
    source.map { addresses ->
        addresses.map { address ->
            val selectedId = params.selectedId
            // Unauthorized users get GuestAddressItem unless the address type is COURIER; courier
            // lists always use AddressItem with isCourier set.
            val isGuest = !userSession.isAuthorized
            val isCourier = params.addressType == AddressType.COURIER
            if (isGuest && !isCourier) {
                // An item is selected only when params.selectedId is non-null and equals the
                // address id; with a null selectedId nothing is selected.
                GuestAddressItem(
                    id = address.id,
                    fullAddress = address.formatAddress(),
                    label = "${address.firstName} ${address.lastName}",
                    isSelected = selectedId?.let { it == address.id } ?: false,
                    type = address.type
                )
            } else {
                // Couriers and signed-in users land here, and only couriers get the short
                // street-and-postcode text.
                AddressItem(
                    id = address.id,
                    fullAddress = if (isCourier) {
                        // The street is followed by ", " only when non-empty (the contact form
                        // keeps no apartment). For example, street "Main 1" and postcode "01100"
                        // give "Main 1, 01100".
                        buildString {
                            append(address.street.orEmpty())
                            if (!address.street.isNullOrEmpty()) {
                                append(", ")
                            }
                            append(address.postCode.orEmpty())
                        }
                    } else address.formatAddress(),
                    label = "${address.firstName} ${address.lastName}",
                    isSelected = selectedId?.let { it == address.id } ?: false,
                    type = address.type,
                    isCourier = isCourier
                )
            }
        }
    }
        .map { items ->
            ShippingAddressChange.Content(
                items = items.sortedWith(ShippingAddressItemComparator())
            )
        }
