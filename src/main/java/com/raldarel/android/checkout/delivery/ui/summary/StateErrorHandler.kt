package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports the error and shows it to the UI as an error message.
 */
internal suspend fun DeliverySummaryViewModel.stateErrorHandler(
    flow: FlowCollector<DeliverySummaryAction>,
    error: Throwable,
) {
    // Logged before emitting, so the error is recorded even if the emit suspends and is cancelled.
    errorLogger().log(error)
    flow.emit(DeliverySummaryAction.UiMessageEmitted(DeliverySummaryUiMessage.ShowRetry(error.message)))
}
