package com.raldarel.android.wishlist.presentation.screens.updatewishlist

import kotlinx.coroutines.flow.FlowCollector

// Start of wishlistNameEvent: emits the wishlist id from the screen arguments.
internal class WishlistNameEvent(
    private val viewModel: CreateOrUpdateWishlistViewModel,
) {
    /**
     * Emits exactly one value, which is null when the arguments carry no id.
     */
    suspend fun invoke(collector: FlowCollector<Long?>) {
        val wishlistId: Long? = viewModel.args.wishlistId
        collector.emit(wishlistId)
    }
}
