/*
 * Refreshes the cart through the interactor, then emits Unit once refresh returns, so downstream
 * work starts after it.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun fetchCartAndRecommendDataFlow1(collector: FlowCollector<Unit>, cartViewModel: CartViewModel) {
    cartViewModel.cartInteractor.refresh()
    collector.emit(Unit)
}
