/*
 * Pushes a Unit signal into the view model's events flow without suspending.
 */
package com.raldarel.android.checkout.cart.ui.loyalty

internal suspend fun emitEvent(viewModel: LoyaltyRedeemViewModel) {
    viewModel.events.tryEmit(Unit)
}
