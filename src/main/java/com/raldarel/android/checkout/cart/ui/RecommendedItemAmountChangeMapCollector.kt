/*
 * Adapts any flow to cart events: each upstream value, whatever it holds, becomes one
 * RecommendedItemAmountChanged event.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector

class RecommendedItemAmountChangeMapCollector<T>(
  private val collector: FlowCollector<CartEvent>
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    collector.emit(CartEvent.RecommendedItemAmountChanged)
  }
}
