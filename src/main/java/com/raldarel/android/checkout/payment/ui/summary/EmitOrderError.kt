package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

// Logs the failure, then reports it downstream instead of rethrowing.
internal suspend fun PaymentSummaryViewModel.emitOrderError(
    collector: FlowCollector<PaymentSummaryEvent>,
    error: Throwable
) {
    errorLogger.log(error)
    // After this event the flow completes; neither source is collected further.
    collector.emit(PaymentSummaryEvent.OrderFailed(error))
}
