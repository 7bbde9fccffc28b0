/*
 * Builds the wishlist items to display from three inputs: the loaded wishlists, the ids of the
 * wishlists that already hold the product, and the clicks made so far.
 */
package com.raldarel.android.core.views.wishlist

import remote.WishlistResponse as ProductItem
import wishlistitem.WishlistItem

internal fun combineRawItems(
    viewModel: WishlistsBottomSheetViewModel,
    result: Result<Pair<List<ProductItem>, List<Long>>>,
    favoriteMap: Map<Long, Boolean>,
): Result<List<WishlistItem>> {
    // A failed input is returned as a failure carrying the same exception.
    val idItemsPair = result.getOrNull()
        ?: return Result.failure(result.exceptionOrNull()!!)
    val (products, favIds) = idItemsPair

    return Result.success(
        products.map { item ->
            // A click on the item overrides the stored wishlist membership
            val isInWishlist = if (favoriteMap.containsKey(item.id)) {
                favoriteMap.getValue(item.id)
            } else {
                favIds.contains(item.id)
            }
            WishlistItem(item.itemsCount, item.id, item.name, item.imageUrl, isInWishlist)
        }
    )
}
