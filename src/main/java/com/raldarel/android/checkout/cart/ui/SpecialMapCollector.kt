/*
 * Turns each upstream value, ignoring its content, into the same ItemRemoved event wrapping
 * UserRoleSelected.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector

class SpecialMapCollector<T>(
  private val collector: FlowCollector<CartEvent>
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    collector.emit(CartEvent.ItemRemoved(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected))
  }
}
