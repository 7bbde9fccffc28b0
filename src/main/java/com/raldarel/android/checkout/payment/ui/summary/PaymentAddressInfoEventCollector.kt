package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector
import paymentsummary.PaymentAddressInfo

class PaymentAddressInfoEventCollector(
    private val downstream: FlowCollector<PaymentSummaryEvent>,
) : FlowCollector<PaymentAddressInfo?> {
    /**
     * A null value still yields PaymentAddressInfoLoaded, with null info.
     */
    override suspend fun emit(value: PaymentAddressInfo?) {
        downstream.emit(PaymentSummaryEvent.PaymentAddressInfoLoaded(value))
    }
}
