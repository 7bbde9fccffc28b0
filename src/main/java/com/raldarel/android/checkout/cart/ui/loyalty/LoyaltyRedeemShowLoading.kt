/*
 * Raises the view model's loading flag; onStart runs it before the redeem request's first value.
 */
package com.raldarel.android.checkout.cart.ui.loyalty

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun showLoading(
    collector: FlowCollector<RedeemCartResult>,
    viewModel: LoyaltyRedeemViewModel,
) {
    viewModel.loading.value = true
}
