/*
 * Reports a birthdate failure by logging it first, then emitting it as an error event.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentSummaryEvent>.emitBirthdateError(
    error: Throwable,
    errorLogger: PaymentSummaryViewModel
) {
    errorLogger.errorLogger().log(error)
    emit(PaymentSummaryEvent.Error(error))
}
