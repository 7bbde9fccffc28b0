/*
 * Emits the success or failure event for recommended items into a cart event collector.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CartEvent>.emitRecommendedItemsUpdated() {
  emit(CartEvent.RecommendedItemsUpdated)
}

internal suspend fun FlowCollector<CartEvent>.emitRecommendedItemsError(
  throwable: Throwable,
  viewModel: CartViewModel
) {
  // Reporting and the state update both run before collectors receive the error event.
  viewModel.errorReporter.reportError(throwable)
  viewModel.updateState(throwable, null)
  emit(CartEvent.RecommendedItemsError(throwable))
}
