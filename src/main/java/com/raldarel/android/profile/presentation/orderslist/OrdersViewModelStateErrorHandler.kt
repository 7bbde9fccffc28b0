/*
 * Logs a failure, then emits a Message action built from the throwable; the reducer then sets only
 * the event.
 */
package com.raldarel.android.profile.presentation.orderslist

import kotlinx.coroutines.flow.FlowCollector

class OrdersViewModelStateErrorHandler(private val viewModel: OrdersViewModel) {

    suspend operator fun invoke(collector: FlowCollector<OrdersAction>, throwable: Throwable) {
        viewModel.errorLogger.log(throwable)
        collector.emit(OrdersAction.Message(OrdersEvent.of(throwable)))
    }
}
