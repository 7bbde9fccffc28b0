/*
 * Converts each received list of wishlist responses into Wishlist models, copying item count, id,
 * name, description and image URL, and emits them as one ItemsLoaded action.
 */
package com.raldarel.android.wishlist.presentation.screens.wishliststart.nestedwishlists

import kotlinx.coroutines.flow.FlowCollector
import models.Wishlist
import responses.WishlistResponse

internal class WishlistsCollector(
    private val downstream: FlowCollector<WishlistsNestedFragmentAction>
) : FlowCollector<List<WishlistResponse>> {

    override suspend fun emit(value: List<WishlistResponse>) {
        // An empty response list still emits ItemsLoaded, with an empty list.
        val wishlists = value.map { Wishlist(it.itemCount, it.id, it.name, it.description, it.imageUrl) }
        downstream.emit(WishlistsNestedFragmentAction.ItemsLoaded(wishlists))
    }
}
