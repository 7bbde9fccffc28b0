package com.raldarel.android.wishlist.presentation.screens.wishlistedit

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps remove clicks to a remove event for the current wishlist and emits it to the parent collector.
 *
 * @property downstream downstream collector
 */
class WishlistEditRemoveCollector(
    private val downstream: FlowCollector<WishlistEditState>,
    private val viewModel: WishlistEditViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Unlike share, this emits for the argument id without checking that the wishlist is in
        // the current list.
        downstream.emit(WishlistEditState.Event(WishlistEditAction.RemoveWishlist(viewModel.arguments.wishlistId)))
    }
}
