package com.raldarel.android.wishlist.presentation.screens.wishlistedit

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps rename clicks to a rename event for the current wishlist and emits it to the parent collector.
 *
 * @property downstream downstream collector
 */
class WishlistEditRenameCollector(
    private val downstream: FlowCollector<WishlistEditState>,
    private val viewModel: WishlistEditViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The id is read from the arguments on each click and passed on as is, with no lookup.
        downstream.emit(WishlistEditState.Event(WishlistEditAction.RenameWishlist(viewModel.arguments.wishlistId)))
    }
}
