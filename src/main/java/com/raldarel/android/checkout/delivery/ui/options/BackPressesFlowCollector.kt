/*
 * Adapts a flow of any element type into the delivery action stream, turning each element into one
 * ValidationFailed action that carries a back-pressed progress step.
 */
package com.raldarel.android.checkout.delivery.ui.options

import com.raldarel.android.checkout.delivery.ui.options.ComparisonHeaderGroupDelegateAdapter
import kotlinx.coroutines.flow.FlowCollector
import progress.ProgressStepState

/**
 * Emits [ProgressStepState.BackPressed] for every back press, dropping its payload.
 */
internal class BackPressesFlowCollector<T>(
    private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The reducer copies only the event for ValidationFailed, so a back press leaves the
        // loading and refreshing flags as they are.
        downstream.emit(ComparisonHeaderGroupDelegateAdapter.ValidationFailed(DeliveryEvent.ServerErrorMessage(ProgressStepState.BackPressed)))
    }
}
