/*
 * Reports a failed redeem request to the view model; it emits nothing in its place, so the flow
 * just ends.
 */
package com.raldarel.android.checkout.cart.ui.loyalty

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun catchFlowError(
    collector: FlowCollector<RedeemCartResult?>,
    error: Throwable,
    viewModel: LoyaltyRedeemViewModel,
) {
    viewModel.reportError(error = error)
}
