package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

import progress.ProgressStepState

/**
 * Handles a back press by leading back to the delivery step (the toolbar's first step).
 */
internal class BackPressesFlowCollector<T>(
    private val flow: FlowCollector<DeliverySummaryAction>,
) : FlowCollector<T> {

    /**
     * The value is ignored; every back press leads to the same step.
     */
    override suspend fun emit(value: T) {
        flow.emit(
            DeliverySummaryAction.UiMessageEmitted(
                DeliverySummaryUiMessage.NavigateToCheckout(ProgressStepState.Delivery.actionId),
            ),
        )
    }
}
