/*
 * Logs a failure, then emits a ShowThrowable effect wrapped in Emit to the given collector.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class AddressInfoErrorHandler(private val viewModel: PaymentSummaryViewModel) :
    suspend (FlowCollector<Any>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>, exception: Throwable) {
        // Logging comes first, so the failure is recorded even if the emit fails.
        viewModel.errorLogger.log(exception)
        collector.emit(PaymentSummaryEvent.Emit(PaymentSummaryEffect.ShowThrowable(exception)))
    }
}
