/*
 * Adapts Unit signals into the cart Response stream, forwarding each as Response.StoreSelects to
 * the wrapped collector.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector

class StoreSelectsFlowCollector(
    private val collector: FlowCollector<Response>
) : FlowCollector<Unit> {
    /**
     * Turns every store-selects signal into a [Response.StoreSelects].
     */
    override suspend fun emit(value: Unit) {
        collector.emit(Response.StoreSelects)
    }
}
