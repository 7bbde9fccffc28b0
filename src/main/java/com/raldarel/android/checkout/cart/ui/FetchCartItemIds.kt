/*
 * Hands the non-null product ids of the cart's items to the view model's item-ids interactor.
 */
package com.raldarel.android.checkout.cart.ui

import cart.CartResponse

suspend fun fetchCartItemIds(viewModel: CartViewModel, cartResponse: CartResponse) {
    val variantIds = cartResponse.items.mapNotNull { it.product?.id }
    viewModel.itemIdsInteractor.fetchItemIds(variantIds)
}
