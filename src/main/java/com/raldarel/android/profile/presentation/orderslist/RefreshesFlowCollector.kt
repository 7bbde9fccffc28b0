/*
 * Maps each refresh signal to the Refresh action, which the reducer passes through without
 * changing state.
 */
package com.raldarel.android.profile.presentation.orderslist

import kotlinx.coroutines.flow.FlowCollector

class RefreshesFlowCollector(private val downstream: FlowCollector<OrdersAction>) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        downstream.emit(OrdersAction.Refresh)
    }
}
