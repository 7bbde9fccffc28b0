package com.raldarel.android.wishlist.presentation.screens.wishlistedit

import share.ShareRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps share clicks to a share event for the current wishlist, if it is found,
 * and emits it to the parent collector.
 *
 * @property downstream downstream collector
 */
class WishlistEditShareCollector(
    private val downstream: FlowCollector<WishlistEditState>,
    private val viewModel: WishlistEditViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The current list is read on each click; if no wishlist has the argument id, the click
        // emits nothing, not even an error.
        viewModel.wishlists.current()
            .firstOrNull { it.id == viewModel.arguments.wishlistId }
            ?.let { wishlist ->
                val request = ShareRequest(title = wishlist.name, text = wishlist.shareUrl.orEmpty())
                downstream.emit(WishlistEditState.Event(WishlistEditAction.ShareWishlist(request = request)))
            }
    }
}
