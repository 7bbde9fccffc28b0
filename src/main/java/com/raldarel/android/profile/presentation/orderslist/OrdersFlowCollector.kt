/*
 * Maps each paging result onto the matching orders action and passes it downstream, keeping the
 * items and, for failures, the error.
 */
package com.raldarel.android.profile.presentation.orderslist

import com.raldarel.android.core.ui.paging.PagingResult
import kotlinx.coroutines.flow.FlowCollector

class OrdersFlowCollector(private val downstream: FlowCollector<OrdersAction>) : FlowCollector<PagingResult<Any>> {

    override suspend fun emit(value: PagingResult<Any>) {
        // Used as an expression, so the when must cover every result kind.
        val action = when (value) {
            is PagingResult.Loading -> OrdersAction.Loading(value.items)
            is PagingResult.Failed -> OrdersAction.Failed(value.items, value.error)
            is PagingResult.Loaded -> OrdersAction.Loaded(value.items)
        }
        downstream.emit(action)
    }
}
