/*
 * Logs an orders-flow failure through the view model's logger, then emits a Failed action carrying
 * no items.
 */
package com.raldarel.android.profile.presentation.orderslist

import kotlinx.coroutines.flow.FlowCollector

class OrdersFlowErrorHandler(private val viewModel: OrdersViewModel) {

    suspend operator fun invoke(collector: FlowCollector<OrdersAction>, throwable: Throwable) {
        viewModel.errorLogger.log(throwable)
        collector.emit(OrdersAction.Failed(emptyList(), throwable))
    }
}
