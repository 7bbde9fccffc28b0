/*
 * Maps a billing address, or its absence, to view data for the payment summary and passes it to a
 * downstream collector.
 */
package com.raldarel.android.checkout.payment.ui.summary

import model.Address
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.senukai.R
import kotlinx.coroutines.flow.FlowCollector
import paymentmappers.PaymentSummaryMapper

class PaymentAddressInfoCollector(
    private val downstream: FlowCollector<BillingAddressViewData?>,
) : FlowCollector<Address?> {
    override suspend fun emit(value: Address?) {
        // Null passes through as null, so downstream still learns there is no address. The name
        // joins first and last name with a space, and company addresses get the bag icon while
        // every other type gets the courier icon.
        val addressInfo = value?.let { address ->
            BillingAddressViewData(
                id = address.id,
                name = "${address.firstName} ${address.lastName}",
                type = address.type,
                icon = if (address.type == AddressType.COMPANY) R.drawable.ic_bag else R.drawable.ic_courier,
                description = PaymentSummaryMapper.formatAddress(address),
            )
        }

        downstream.emit(addressInfo)
    }
}
