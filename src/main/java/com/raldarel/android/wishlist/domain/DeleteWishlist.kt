/*
 * Deletes one wishlist by id and emits the API Result; getWishlists runs before that emit, and
 * only on success.
 */
package com.raldarel.android.wishlist.domain

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Result<Unit>>.deleteWishlist(apiService: WishlistInteractorImpl, wishlistId: Long) {
    val result = apiService.wishlistApi.deleteWishlist(wishlistId)
    result.onSuccess {
        apiService.getWishlists()
    }
    emit(result)
}
