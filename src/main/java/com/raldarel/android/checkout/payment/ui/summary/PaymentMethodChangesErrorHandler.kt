/*
 * Logs a failure and emits it as an Error event, unlike the address handler, which emits a
 * ShowThrowable effect.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class PaymentMethodChangesErrorHandler(private val viewModel: PaymentSummaryViewModel) :
    suspend (FlowCollector<Any>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>, exception: Throwable) {
        viewModel.errorLogger.log(exception)
        collector.emit(PaymentSummaryEvent.Error(exception))
    }
}
