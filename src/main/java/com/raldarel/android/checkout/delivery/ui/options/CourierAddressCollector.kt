package com.raldarel.android.checkout.delivery.ui.options

import address.Address
import com.raldarel.android.checkout.delivery.ui.options.ComparisonHeaderGroupDelegateAdapter
import com.raldarel.android.core.ui.address.model.ContactDetailsParams
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a nullable courier address to a [ComparisonHeaderGroupDelegateAdapter] state — [ComparisonAttribute.AddressFound] when
 * an address exists, [ComparisonAttribute.NoMessage] with COURIER params otherwise.
 */
private class CourierAddressCollector(
    private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
) : FlowCollector<Address?> {
    override suspend fun emit(value: Address?) {
        // Any non-null address gives the same AddressFound whatever its content; null gives
        // NoMessage with COURIER contact-details params.
        val state = if (value != null) {
            ComparisonAttribute.AddressFound
        } else {
            ComparisonAttribute.NoMessage(ContactDetailsParams(ContactDetailsViewType.COURIER))
        }
        downstream.emit(ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder(state))
    }
}
