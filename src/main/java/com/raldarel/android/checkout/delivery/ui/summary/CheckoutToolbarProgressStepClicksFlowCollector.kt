/*
 * Turns each toolbar progress-step click state into a navigate-to-checkout UI message. It maps the
 * state with the view model's current checkout item in interactive mode.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import com.raldarel.android.checkout.common.views.CheckoutProgressState
import kotlinx.coroutines.flow.FlowCollector
import progressmapping.CheckoutProgressMapper

class CheckoutToolbarProgressStepClicksFlowCollector(val downstream: FlowCollector<DeliverySummaryAction>, val viewModel: DeliverySummaryViewModel) : FlowCollector<CheckoutProgressState> {
    override suspend fun emit(value: CheckoutProgressState) {
        // States that the mapper maps to null are dropped, so nothing is emitted downstream.
        val action = CheckoutProgressMapper.map(value, viewModel.checkoutItem.value, isInteractive = true)?.let {
            // The mapped result's actionId becomes the navigation target carried by the UI
            // message.
            DeliverySummaryAction.UiMessageEmitted(DeliverySummaryUiMessage.NavigateToCheckout(it.actionId))
        }
        action?.let { downstream.emit(it) }
    }
}
