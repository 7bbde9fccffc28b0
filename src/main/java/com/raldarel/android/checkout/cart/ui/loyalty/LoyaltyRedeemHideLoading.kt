/*
 * Clears the view model's loading flag; onCompletion runs it after success, failure or
 * cancellation.
 */
package com.raldarel.android.checkout.cart.ui.loyalty

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun hideLoading(
    collector: FlowCollector<RedeemCartResult?>,
    viewModel: LoyaltyRedeemViewModel,
) {
    viewModel.loading.value = false
}
