/*
 * Forwards each clicked pair as a WishlistClicked action, passing the String second element before
 * the Long first one.
 */
package com.raldarel.android.wishlist.presentation.screens.wishliststart.nestedwishlists

import kotlinx.coroutines.flow.FlowCollector

internal class WishlistClicksCollector(
    private val downstream: FlowCollector<WishlistsNestedFragmentAction>
) : FlowCollector<Pair<Long, String>> {

    override suspend fun emit(value: Pair<Long, String>) {
        downstream.emit(WishlistsNestedFragmentAction.WishlistClicked(value.second, value.first))
    }
}
