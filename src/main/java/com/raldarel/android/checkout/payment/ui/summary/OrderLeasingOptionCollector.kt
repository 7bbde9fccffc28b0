/*
 * Ignores the content of each upstream value and emits LeasingOptionSaved to the wrapped
 * collector, once for every value it receives.
 */
package com.raldarel.android.checkout.payment.ui.summary

import com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryEvent.LeasingOptionSaved
import kotlinx.coroutines.flow.FlowCollector

class OrderLeasingOptionCollector<T>(
    private val collector: FlowCollector<PaymentSummaryEvent>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(LeasingOptionSaved)
    }
}
