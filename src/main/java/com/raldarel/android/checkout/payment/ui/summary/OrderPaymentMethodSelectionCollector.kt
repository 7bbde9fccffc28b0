/*
 * Adapts a summary event collector to take payment methods, emitting OtherOptionSaved for each one
 * whatever its contents.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector
import orderapi.OrderPaymentResponse as OrderPaymentMethod

class OrderPaymentMethodSelectionCollector(
    private val downstream: FlowCollector<PaymentSummaryEvent>,
) : FlowCollector<OrderPaymentMethod> {
    override suspend fun emit(value: OrderPaymentMethod) {
        downstream.emit(PaymentSummaryEvent.OtherOptionSaved)
    }
}
