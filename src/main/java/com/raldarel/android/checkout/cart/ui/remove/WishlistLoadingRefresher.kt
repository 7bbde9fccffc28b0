package com.raldarel.android.checkout.cart.ui.remove

import com.raldarel.android.core.ui.wishlist.WishlistFavoriteLoadingChange

/** Refreshes the cart whenever a wishlist loading change arrives. */
internal class WishlistLoadingRefresher(
    private val viewModel: RemoveItemFromCartViewModel
) : suspend (WishlistFavoriteLoadingChange) -> Unit {

    override suspend fun invoke(change: WishlistFavoriteLoadingChange) {
        // The change value is ignored, so every emission of any kind triggers a refresh.
        viewModel.refreshCart()
    }
}
