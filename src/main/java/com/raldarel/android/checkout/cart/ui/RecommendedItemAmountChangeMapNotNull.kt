/*
 * Turns each Triple of id, product id and optional amount into a RecommendedItemAmountChange sent
 * downstream; a null amount drops the value without emitting.
 */
package com.raldarel.android.checkout.cart.ui

import amounts.RecommendedItemAmountChange
import kotlinx.coroutines.flow.FlowCollector

class RecommendedItemAmountChangeMapNotNull<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val them = value as Triple<Long, Long, Long?>
        RecommendedItemAmountChange(id = them.first, productId = them.second, amount = them.third ?: return)
            .apply { downstream.emit(this) }
    }
}
