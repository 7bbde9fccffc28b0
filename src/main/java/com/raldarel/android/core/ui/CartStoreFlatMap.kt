/*
 * Builds a flat-map step that, based on each cart's state, either emits a fresh cart store flow or
 * the cart itself.
 */
package com.raldarel.android.core.ui

import com.raldarel.android.core.data.network.model.cart.CartState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import cart.CartResponse

fun CartStoreFlatMap(
    viewModel: MainViewModel,
): suspend (FlowCollector<CartResponse>, CartResponse) -> Unit = { collector, cart ->
    collector.emitAll(if (cart.state == CartState.INITIAL || cart.state == CartState.CLEAR) {
        // INITIAL or CLEAR carts load from the store, and its errors go to CartStoreErrorRecovery.
        viewModel.cartStore.flow().catch(CartStoreErrorRecovery(viewModel))
    } else {
        // Carts in any other state are re-emitted unchanged.
        flow(CartStoreEmitter(cart))
    })
}
