/*
 * Forwards a LocationChanged result downstream for every value emitted, ignoring the value itself.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector

class LocationCollector<T>(private val collector: FlowCollector<CartResult>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(
            CartResult.LocationChanged
        )
    }
}
