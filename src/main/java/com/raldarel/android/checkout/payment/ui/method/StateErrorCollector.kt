package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector

internal class StateErrorCollector(private val viewModel: PaymentMethodViewModel) {

    /**
     * Logs the error first, then emits it as a Failure message event.
     */
    suspend fun collect(collector: FlowCollector<Event>, error: Throwable) {
        viewModel.logger().log(error)
        collector.emit(ErrorEvent(Failure(error)))
    }
}
