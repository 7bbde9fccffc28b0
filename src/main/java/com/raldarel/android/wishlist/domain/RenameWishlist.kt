/*
 * Renames a wishlist, calls getWishlists, then emits Unit; an exception from either call ends the
 * flow instead of being emitted.
 */
package com.raldarel.android.wishlist.domain

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Unit>.renameWishlist(apiService: WishlistInteractorImpl, wishlistId: Long, newName: String) {
    apiService.wishlistApi.renameWishlist(wishlistId, newName)
    apiService.getWishlists()
    emit(Unit)
}
