/*
 * Logs a payment method change failure, then emits it as a change error event, which the reducer
 * uses to hide progress.
 */
package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector

internal class PaymentMethodChangesErrorHandler(private val viewModel: PaymentMethodFragmentViewModel) {

    suspend fun collect(collector: FlowCollector<Event>, error: Throwable) {
        viewModel.errorLogger().log(error)
        collector.emit(PaymentMethodChangeErrorEvent(error))
    }
}
