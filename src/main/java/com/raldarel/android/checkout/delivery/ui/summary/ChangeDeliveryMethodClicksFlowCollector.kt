/*
 * Turns each click, whatever its value, into a navigation action for the shipping method on the
 * view model's current order. That action is emitted into the shared action collector.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

/**
 * Opens the delivery method sub-screen, prefilled with the currently selected method.
 */
internal class ChangeDeliveryMethodClicksFlowCollector<T>(
    private val flow: FlowCollector<DeliverySummaryAction>,
    private val viewModel: DeliverySummaryViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The checkout is read when the click arrives. A missing order or shipping method throws
        // before anything is emitted, so no navigation happens and the exception reaches whoever
        // collects.
        val order = viewModel.checkoutItem.value.order
            ?: throw NullPointerException("No order data found")
        val currentMethod = order.shippingMethod
            ?: throw NullPointerException("No shipping method selected")
        val methodId = currentMethod.id
        flow.emit(
            DeliverySummaryAction.UiMessageEmitted(
                DeliverySummaryUiMessage.NavigateToStore(
                    data = methodId,
                ),
            ),
        )
    }
}
