/*
 * Logs a cart data loading failure, hands it to the view model with a reload retry type, then
 * emits the matching error state.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.core.exception.RetryRequestType
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CartState>.handleCartDataFlowError(
    cause: Throwable,
    viewModel: CartViewModel
) {
    viewModel.errorLogger().log(cause)
    viewModel.handleError(cause, RetryRequestType.RELOAD)
    emit(CartState.CartDataError(cause))
}
