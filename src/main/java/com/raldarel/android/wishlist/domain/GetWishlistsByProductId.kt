/*
 * Emits the wishlist ids the API returns for a product.
 */
package com.raldarel.android.wishlist.domain

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<List<Long>>.getWishlistsByProductId(apiService: WishlistInteractorImpl, productId: Long) {
    // Null wishlistIds are dropped, so ids [3, null, 7] are emitted as [3, 7].
    emit(apiService.wishlistApi.getWishlistsByProductId(productId).map { it.wishlistId }.filterNotNull())
}
