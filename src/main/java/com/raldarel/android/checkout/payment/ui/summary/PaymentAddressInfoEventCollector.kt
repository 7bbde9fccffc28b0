/*
 * Wraps each billing address view value, null included, in a PaymentAddressInfoLoaded event for
 * the summary event collector.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

class PaymentAddressInfoEventCollector(
    private val downstream: FlowCollector<PaymentSummaryEvent>,
) : FlowCollector<BillingAddressViewData?> {
    override suspend fun emit(value: BillingAddressViewData?) {
        downstream.emit(PaymentSummaryEvent.PaymentAddressInfoLoaded(value))
    }
}
