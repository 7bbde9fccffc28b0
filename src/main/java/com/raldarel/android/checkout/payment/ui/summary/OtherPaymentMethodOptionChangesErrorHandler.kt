/*
 * Logs a failure from the other-payment-method option stream, then emits it as an
 * OtherPaymentMethodError event to the given collector.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class OtherPaymentMethodOptionChangesErrorHandler(private val viewModel: PaymentSummaryViewModel) {
    suspend operator fun invoke(collector: FlowCollector<PaymentSummaryEvent>, throwable: Throwable) {
        viewModel.errorLogger().log(throwable)
        collector.emit(PaymentSummaryEvent.OtherPaymentMethodError(throwable))
    }
}
