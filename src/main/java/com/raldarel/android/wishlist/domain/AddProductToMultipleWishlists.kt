/*
 * Adds one product to several wishlists in a single API call and emits that call's Result to the
 * collector.
 */
package com.raldarel.android.wishlist.domain

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Result<Unit>>.addProductToMultipleWishlists(
    apiService: WishlistInteractorImpl,
    productId: Long,
    wishlistIds: java.util.ArrayList<Long>,
) {
    val result = apiService.wishlistApi.addProductToWishlists(productId, wishlistIds)
    // getWishlists runs before the emit, and only when the call succeeded.
    result.onSuccess {
        apiService.getWishlists()
    }
    emit(result)
}
