/*
 * Turns each clicked order id into an OpenOrder message action and forwards it to the downstream
 * action collector.
 */
package com.raldarel.android.profile.presentation.orderslist

import kotlinx.coroutines.flow.FlowCollector

class OrderClicksFlowCollector(
    private val downstream: FlowCollector<OrdersAction>
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        downstream.emit(OrdersAction.Message(OrdersEvent.OpenOrder(OrdersEvent.OrderNavData(value))))
    }
}
