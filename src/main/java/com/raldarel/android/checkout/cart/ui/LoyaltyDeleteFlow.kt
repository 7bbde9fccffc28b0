/*
 * Emits a loading result, then LoyaltyDeleted for each value that the interactor's
 * redeemed-loyalty delete flow emits, forwarding all of them to the given collector.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

suspend fun loyaltyDeleteFlow(viewModel: CartViewModel, flowCollector: FlowCollector<CartResult>, it: Unit) {
    flowCollector.emitAll(
        viewModel.cartInteractor.redeemedLoyaltyDelete().map<Unit, CartResult> { CartResult.LoyaltyDeleted }.onStart { emit(
            CartResult.LoyaltyDeleteLoading
        ) }.catch {
            // On an upstream failure, the error is reported and handled before LoyaltyDeleteError
            // is emitted as the flow's last result.
            viewModel.errorReporter().report(it)
            viewModel.handleError(it, null)
            emit(
                CartResult.LoyaltyDeleteError(it)
            )
        }
    )
}
