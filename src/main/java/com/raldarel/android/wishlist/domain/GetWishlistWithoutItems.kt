/*
 * Emits the API response for one wishlist looked up by numeric id, with no refresh or checks.
 */
package com.raldarel.android.wishlist.domain

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Any?>.getWishlistWithoutItems(apiService: WishlistInteractorImpl, wishlistId: Long) {
    emit(apiService.wishlistApi.getWishlistWithoutItems(wishlistId))
}
