/*
 * Pushes one expand or collapse change, read from an untyped (product id, expanded) pair, into the
 * expand-state service.
 */
package com.raldarel.android.checkout.cart.ui

import expandstate.ExpandStateChange

suspend fun expandStateServiceFlow1(cartViewModel: CartViewModel, pair: Pair<*, *>) {
    // A Number of any type is converted to Int, so a Long id is truncated.
    val productId = (pair.first as Number).toInt()
    val isExpanded = pair.second as Boolean
    cartViewModel.expandStateService.update(ExpandStateChange(productId, isExpanded))
}
