/*
 * Collector that turns each value it receives into one CartActionState.Success sent downstream;
 * each value must be a RecommendedItem, or the cast throws.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector
import recommendations.RecommendedItem

class RecommendedItemAddToCartMap<T>(private val downstream: FlowCollector<Any>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val recommendedItem = value as RecommendedItem
        downstream.emit(CartActionState.Success)
    }
}
