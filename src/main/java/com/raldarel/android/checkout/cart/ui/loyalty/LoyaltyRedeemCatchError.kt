/*
 * Forwards an error from an amount-change flow to the view model's error reporting.
 */
package com.raldarel.android.checkout.cart.ui.loyalty

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UnusedParameter")
internal suspend fun catchError(
    collector: FlowCollector<AmountChangedEvent>,
    error: Throwable,
    viewModel: LoyaltyRedeemViewModel,
) {
    viewModel.reportError(error = error)
}
