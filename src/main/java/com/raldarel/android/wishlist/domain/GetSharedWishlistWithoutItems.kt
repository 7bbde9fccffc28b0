/*
 * Fetches a shared wishlist by its string id and emits the API response as is, typed only as Any?.
 */
package com.raldarel.android.wishlist.domain

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Any?>.getSharedWishlistWithoutItems(
    apiService: WishlistInteractorImpl,
    sharedWishlistId: String,
) {
    emit(apiService.wishlistApi.getSharedWishlistWithoutItems(sharedWishlistId))
}
