/*
 * Sets or clears one product's favorite flag from an untyped (product id, add) pair.
 */
package com.raldarel.android.checkout.cart.ui

fun updateFavorite(cartViewModel: CartViewModel, pair: Pair<*, *>) {
    val productId = (pair.first as Number).toLong()
    val isAdd = pair.second as Boolean
    cartViewModel.favoritesService.setFavorite(isAdd, productId)
}
