/*
 * Turns each upstream value into an ItemRemoved event whose GoogleSignUpClicked payload carries
 * the removed item's id, item id, selection flag and name.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector
import removal.RemovedCartItem

class RemoveItemFromCartMapCollector<T>(
  private val collector: FlowCollector<CartEvent>
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Upstream must emit RemovedCartItem values; anything else fails this cast.
    val removedItem = value as RemovedCartItem
    collector.emit(
      CartEvent.ItemRemoved(
        ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked(
          removedItem.id, removedItem.itemId, removedItem.isSelected, removedItem.name
        )
      )
    )
  }
}
