package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

import progress.ProgressStepState

/**
 * Handles a back press by emitting the hidden progress state as a UI message.
 */
private class BackPressesFlowCollector<T>(
    private val flow: FlowCollector<DeliverySummaryAction>,
) : FlowCollector<T> {

    /**
     * The value is ignored; every back press hides the progress indicator.
     */
    override suspend fun emit(value: T) {
        flow.emit(
            DeliverySummaryAction.UiMessageEmitted(
                DeliverySummaryUiMessage.Progress(ProgressStepState.Hidden),
            ),
        )
    }
}
