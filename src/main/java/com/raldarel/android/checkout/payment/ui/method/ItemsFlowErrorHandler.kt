/*
 * Logs an items loading failure, then emits it as an items-load error event for the reducer.
 */
package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector

internal class ItemsFlowErrorHandler(private val viewModel: PaymentMethodFragmentViewModel) {

    suspend fun collect(collector: FlowCollector<Event>, error: Throwable) {
        viewModel.errorLogger().log(error)
        collector.emit(ItemsLoadErrorEvent(error))
    }
}
