/*
 * Runs a loyalty redeem for the given amount, choosing the cart or checkout repository by the
 * current navigation source, and forwards the results to the caller's collector.
 */
package com.raldarel.android.checkout.cart.ui.loyalty

import java.math.BigDecimal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend inline fun loadRedeemFlow(
    collector: FlowCollector<RedeemCartResult?>,
    amount: BigDecimal,
    viewModel: LoyaltyRedeemViewModel,
) {
    val flow = when (viewModel.navDataProvider.current().navSource) {
        NavSource.CART -> {
            viewModel.cartRepository.redeemCart(amount = amount)
        }
        NavSource.CHECKOUT -> {
            viewModel.checkoutRepository.redeemCheckout(amount = amount)
        }
    }

    // onCompletion comes before catch, so the loading flag clears on success, failure or
    // cancellation; catch then reports the error and emits nothing, so emitAll returns normally.
    collector.emitAll(
        flow
            .onStart { showLoading(collector = this, viewModel = viewModel) }
            .onCompletion { hideLoading(collector = this, viewModel = viewModel) }
            .catch { catchFlowError(collector = this, error = it, viewModel = viewModel) }
    )
}
