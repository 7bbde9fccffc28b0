/*
 * Signals discountApplied once per call through the non-suspending tryEmit.
 */
package com.raldarel.android.checkout.cart.ui.discount

internal suspend fun AddDiscountViewModel.emitUnitAction(value: Unit) {
    discountApplied.tryEmit(Unit)
}
