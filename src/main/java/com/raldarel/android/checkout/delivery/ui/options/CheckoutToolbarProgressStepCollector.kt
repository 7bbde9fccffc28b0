/*
 * Turns checkout progress updates into toolbar progress-step events, reading the view model's
 * checkout item at the moment each update arrives rather than when the collector is built.
 */
package com.raldarel.android.checkout.delivery.ui.options

import com.raldarel.android.checkout.common.views.CheckoutProgressState
import com.raldarel.android.checkout.delivery.ui.options.ComparisonHeaderGroupDelegateAdapter
import kotlinx.coroutines.flow.FlowCollector
import progressmapping.CheckoutProgressMapper

/**
 * Maps a [CheckoutProgressState] through [CheckoutProgressMapper] and emits the
 * resulting [ProgressStepState], if any.
 */
internal class CheckoutToolbarProgressStepCollector(
    private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
    private val viewModel: DeliveryViewModel,
) : FlowCollector<CheckoutProgressState> {
    override suspend fun emit(value: CheckoutProgressState) {
        // A null mapping result returns early, so that progress state produces no action at all;
        // isInteractive is always false for this toolbar.
        val mapped = CheckoutProgressMapper.map(
            state = value,
            checkoutItem = viewModel.checkoutItem.value,
            isInteractive = false,
        ) ?: return
        downstream.emit(ComparisonHeaderGroupDelegateAdapter.ValidationFailed(DeliveryEvent.ServerErrorMessage(mapped)))
    }
}
