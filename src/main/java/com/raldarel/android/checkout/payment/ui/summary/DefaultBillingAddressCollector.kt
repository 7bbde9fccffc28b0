/*
 * Turns each Long it receives into a DefaultBillingAddressChanged event on the wrapped collector,
 * ignoring the value itself.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class DefaultBillingAddressCollector(private val collector: FlowCollector<Any>) :
    FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        collector.emit(PaymentSummaryEvent.DefaultBillingAddressChanged)
    }
}
