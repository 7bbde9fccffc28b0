/*
 * Creates a named wishlist, then calls getWishlists before emitting Unit, without checking what
 * the API call returned.
 */
package com.raldarel.android.wishlist.domain

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Unit>.addWishlist(apiService: WishlistInteractorImpl, name: String) {
    apiService.wishlistApi.addWishlist(name)
    apiService.getWishlists()
    emit(Unit)
}
