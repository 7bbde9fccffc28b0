/*
 * Wraps each upstream value in a CartStateChanged result and emits it downstream.
 */
package com.raldarel.android.product.ui.product

import cart.CartState
import kotlinx.coroutines.flow.FlowCollector

class CartStateCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be CartState instances; anything else makes this cast throw.
        val cartState = value as CartState
        downstream.emit(
            ProductResult.CartStateChanged(cartState)
        )
    }
}
