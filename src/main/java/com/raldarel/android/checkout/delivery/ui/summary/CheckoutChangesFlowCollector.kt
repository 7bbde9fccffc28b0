package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

/**
 * The value type is ignored, so any flow can be adapted to DeliverySummaryAction.
 */
class CheckoutChangesFlowCollector<T>(val downstream: FlowCollector<DeliverySummaryAction>) : FlowCollector<T> {
    // Every upstream change is reported as the same action
    override suspend fun emit(value: T) {
        downstream.emit(DeliverySummaryAction.CheckoutChanged)
    }
}
