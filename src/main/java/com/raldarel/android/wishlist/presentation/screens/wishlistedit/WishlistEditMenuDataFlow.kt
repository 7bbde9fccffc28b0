package com.raldarel.android.wishlist.presentation.screens.wishlistedit

import com.raldarel.android.wishlist.presentation.models.WishlistEditMenuType
import kotlinx.coroutines.flow.FlowCollector
import menumodels.WishlistEditMenuItem

/**
 * Wishlist edit menu data flow.
 */
internal object WishlistEditMenuDataFlow {
    /**
     * Emits the fixed menu items to the given [downstream].
     *
     * @param downstream downstream collector
     */
    suspend fun collect(downstream: FlowCollector<WishlistEditState>) {
        // The items are fixed, so every collection emits these same three in this order.
        val items = listOf(
            WishlistEditMenuItem(type = WishlistEditMenuType.RENAME),
            WishlistEditMenuItem(type = WishlistEditMenuType.SHARE),
            WishlistEditMenuItem(type = WishlistEditMenuType.REMOVE)
        )

        // Emitted once; later Event states keep these items.
        downstream.emit(WishlistEditState.Loaded(items = items))
    }
}
