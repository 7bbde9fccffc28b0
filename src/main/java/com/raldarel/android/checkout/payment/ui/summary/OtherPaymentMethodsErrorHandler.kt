/*
 * Reports a failure in loading other payment options to the view model's reporter, then emits it
 * as an error event.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentSummaryEvent>.emitOtherPaymentMethodsError(
    error: Throwable,
    viewModel: PaymentSummaryViewModel,
) {
    viewModel.errorReporter().report(error)
    emit(PaymentSummaryEvent.OtherPaymentMethodError(error))
}
