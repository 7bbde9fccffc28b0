package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

// Logs the failure, then reports it downstream instead of rethrowing.
internal suspend fun PaymentSummaryViewModel.emitCheckoutError(
    collector: FlowCollector<PaymentSummaryEvent>,
    error: Throwable
) {
    // Logged before emitting, so the error is recorded even if collection stops.
    errorLogger.log(error)
    collector.emit(PaymentSummaryEvent.CheckoutFailed(error))
}
