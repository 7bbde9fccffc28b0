/*
 * Emits the loading state used while the pickup store changes.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CartState>.emitChangeStoreStart() {
    emit(CartState.ChangeStoreLoading)
}
