/*
 * Logs a conditional discount promo failure, passes it to the view model without a retry type,
 * then emits the matching error state.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CartState>.handleConditionalDiscountPromoError(
    cause: Throwable,
    viewModel: CartViewModel
) {
    viewModel.errorLogger().log(cause)
    viewModel.handleError(cause, null)
    emit(CartState.ConditionalDiscountPromoError(cause))
}
