/*
 * Removes a product from the given wishlists in one API call, calls getWishlists only if it
 * succeeded, and emits the call's Result.
 */
package com.raldarel.android.wishlist.domain

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Result<Unit>>.deleteProductFromMultipleWishlists(
    apiService: WishlistInteractorImpl,
    productId: Long,
    wishlistIds: List<Long>,
) {
    val result = apiService.wishlistApi.deleteProductFromWishlists(productId, wishlistIds)
    result.onSuccess {
        apiService.getWishlists()
    }
    emit(result)
}
