/*
 * Logs a state failure and emits a retry dialog event carrying the error's message, which may be
 * null.
 */
package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector

internal class StateErrorCollector(private val viewModel: PaymentMethodFragmentViewModel) {

    suspend fun collect(collector: FlowCollector<Event>, error: Throwable) {
        viewModel.errorLogger().log(error)
        collector.emit(ErrorEvent(PaymentMethodFragmentEvent.ShowRetryDialog(error.message)))
    }
}
