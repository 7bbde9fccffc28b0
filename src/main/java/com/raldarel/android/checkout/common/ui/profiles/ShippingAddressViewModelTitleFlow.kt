/*
 * Picks the title string for params.addressType and emits it as a Title change, which the reducer
 * stores in the state's address field.
 */
package com.raldarel.android.checkout.common.ui.profiles

import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.senukai.R
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ShippingAddressViewModel.emitTitle(collector: FlowCollector<ShippingAddressChange>) {
    // A new AddressType value needs its own branch here, since this when is used as a value.
    val title = when (params.addressType) {
        AddressType.COURIER -> R.string.courier_delivery_title_label
        AddressType.COMPANY -> R.string.compaty_shipping_address_selection_title
        AddressType.PICKUP -> R.string.profile_selection_bottom_sheet_title
    }
    collector.emit(ShippingAddressChange.Title(title))
}
