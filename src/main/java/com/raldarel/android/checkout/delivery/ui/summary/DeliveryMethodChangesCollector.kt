/*
 * Turns each delivery-method change into a summary action and passes it straight to the wrapped
 * downstream collector: Changed becomes MessageReceived with its message, and None becomes
 * ValidationFailed(null).
 */
package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryMethodChangesCollector<T>(
    private val downstream: FlowCollector<DeliverySummaryAction>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not a DeliveryMethodChange, and
        // then nothing is emitted downstream.
        val change = value as DeliverySummaryViewModel.DeliveryMethodChange
        downstream.emit(
            when (change) {
                is DeliverySummaryViewModel.DeliveryMethodChange.Changed -> DeliverySummaryAction.MessageReceived(
                    change.message
                )
                DeliverySummaryViewModel.DeliveryMethodChange.None -> DeliverySummaryAction.ValidationFailed(null)
            }
        )
    }
}
