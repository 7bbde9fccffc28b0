package com.raldarel.android.checkout.delivery.ui.options

import model.Address
import com.raldarel.android.checkout.delivery.ui.options.ComparisonHeaderGroupDelegateAdapter
import com.raldarel.android.core.ui.address.model.ContactDetailsParams
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a nullable courier address to a [ComparisonHeaderGroupDelegateAdapter] state — [DeliveryEvent.EnterAddressNavigation] when
 * an address exists, [DeliveryEvent.ErrorMessage] with COURIER params (the contact form) otherwise.
 */
internal class CourierAddressCollector(
    private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
) : FlowCollector<Address?> {
    override suspend fun emit(value: Address?) {
        // Any non-null address gives the same EnterAddressNavigation whatever its content; null gives
        // ErrorMessage with COURIER contact-details params.
        val state = if (value != null) {
            DeliveryEvent.EnterAddressNavigation
        } else {
            DeliveryEvent.ErrorMessage(ContactDetailsParams(ContactDetailsViewType.COURIER))
        }
        downstream.emit(ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder(state))
    }
}
