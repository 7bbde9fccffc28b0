package com.raldarel.android.checkout.delivery.ui.summary

import checkoutprogress.mapToStep
import com.raldarel.android.checkout.common.views.CheckoutProgressState
import kotlinx.coroutines.flow.FlowCollector

class CheckoutToolbarProgressStepClicksFlowCollector(val downstream: FlowCollector<DeliverySummaryAction>, val viewModel: DeliverySummaryViewModel) : FlowCollector<CheckoutProgressState> {
    override suspend fun emit(value: CheckoutProgressState) {
        // States that mapToStep maps to null are dropped, so nothing is emitted downstream.
        val action = value.mapToStep(viewModel.checkoutItem.value, isEnableAllClicks = true)?.let {
            DeliverySummaryAction.ProgressStepClicked(DeliverySummaryNavigation.ProgressStep(it))
        }
        action?.let { downstream.emit(it) }
    }
}
