package com.raldarel.android.checkout.common.ui.profiles

import addresses.Address
import addressformat.formatAddress
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.domain.models.user.UserRole
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import profileitems.AddressItem
import profileitems.GuestAddressItem

/**
 * Each emitted list becomes one Content state, sorted by ShippingAddressItemComparator. A null
 * selectedId leaves every item unselected.
 */
internal fun ShippingAddressViewModel.toAddressItems(
    source: Flow<List<Address>>
): Flow<ShippingAddressState> =
    source.map { addresses ->
        addresses.map { address ->
            val selectedId = params.selectedId
            val isGuest = userRole.get() == UserRole.GUEST
            val isCourier = params.addressType == AddressType.COURIER
            // Guests get GuestAddressItem except on courier addresses, which always use
            // AddressItem.
            if (isGuest && !isCourier) {
                GuestAddressItem(
                    id = address.id,
                    fullAddress = address.formatAddress(),
                    label = address.title,
                    isSelected = selectedId?.let { it == address.id } ?: false,
                    type = address.type
                )
            } else {
                AddressItem(
                    id = address.id,
                    fullAddress = if (isCourier) {
                        // Street and apartment are each followed by ", " only when non-empty. For
                        // example, street "Main 1", apartment "" and postcode "01100" give "Main
                        // 1, 01100".
                        buildString {
                            append(address.street)
                            if (address.street.isNotEmpty()) {
                                append(", ")
                            }
                            append(address.apartment)
                            if (address.apartment.isNotEmpty()) {
                                append(", ")
                            }
                            append(address.postcode)
                        }
                    } else address.formatAddress(),
                    label = address.title,
                    isSelected = selectedId?.let { it == address.id } ?: false,
                    type = address.type,
                    isCourier = isCourier
                )
            }
        }
    }
        .map { items ->
            ShippingAddressState.Content(
                items = items.sortedWith(ShippingAddressItemComparator())
            )
        }
