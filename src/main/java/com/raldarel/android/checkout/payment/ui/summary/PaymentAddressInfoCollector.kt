package com.raldarel.android.checkout.payment.ui.summary

import addresses.Address
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.senukai.R
import kotlinx.coroutines.flow.FlowCollector
import paymentmappers.PaymentSummaryMapper
import paymentsummary.PaymentAddressInfo

class PaymentAddressInfoCollector(
    private val downstream: FlowCollector<PaymentAddressInfo?>,
) : FlowCollector<Address?> {
    override suspend fun emit(value: Address?) {
        // A null address is passed on as null, not skipped. Only COMPANY gets the bag icon; every
        // other type gets the courier icon.
        val addressInfo = value?.let { address ->
            PaymentAddressInfo(
                id = address.id,
                fullName = "${address.firstName} ${address.lastName}",
                type = address.type,
                iconRes = if (address.type == AddressType.COMPANY) R.drawable.ic_bag else R.drawable.ic_courier,
                address = PaymentSummaryMapper.formatAddress(address),
            )
        }

        downstream.emit(addressInfo)
    }
}
