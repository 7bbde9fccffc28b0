package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

// Logs the failure, then reports it downstream instead of rethrowing.
internal suspend fun PaymentSummaryViewModel.emitBirthdateError(
    collector: FlowCollector<PaymentSummaryEvent>,
    error: Throwable
) {
    errorLogger.log(error)
    // After this event the flow completes instead of failing the collector.
    collector.emit(PaymentSummaryEvent.BirthdateFailed(error))
}
