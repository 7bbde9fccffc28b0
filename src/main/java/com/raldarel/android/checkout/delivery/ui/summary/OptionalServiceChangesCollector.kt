package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class OptionalServiceChangesCollector<T>(
    private val downstream: FlowCollector<DeliverySummaryAction>
) : FlowCollector<T> {
    /**
     * The value is ignored; every emission becomes Cancelled.
     */
    override suspend fun emit(value: T) {
        downstream.emit(DeliverySummaryAction.Cancelled)
    }
}
