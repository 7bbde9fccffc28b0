/*
 * Emits the loading state used while a conditional discount promo loads.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CartState>.emitConditionalDiscountPromoStart() {
    emit(CartState.ConditionalDiscountPromoLoading)
}
