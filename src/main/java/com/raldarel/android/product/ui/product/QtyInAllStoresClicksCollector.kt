/*
 * Turns each click signal into the view model's quantity-in-all-stores event and passes that event
 * to the downstream collector.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

class QtyInAllStoresClicksCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: ProductViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(viewModel.qtyInAllStoresEvent())
    }
}
