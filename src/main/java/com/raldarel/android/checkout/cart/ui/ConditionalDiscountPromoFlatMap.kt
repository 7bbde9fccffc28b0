/*
 * Streams the promo for one discount id through CartIndexedFlow, emitting a loading state first
 * and turning any upstream exception into a promo error state.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

suspend fun FlowCollector<CartState>.conditionalDiscountPromoFlatMap(
    discountId: Long,
    viewModel: CartViewModel
) {
    emitAll(CartIndexedFlow(viewModel.conditionalDiscountRepository.getConditionalDiscountPromo(discountId), viewModel, 1)
        .onStart { emitConditionalDiscountPromoStart() }
        .catch { handleConditionalDiscountPromoError(it, viewModel) })
}
