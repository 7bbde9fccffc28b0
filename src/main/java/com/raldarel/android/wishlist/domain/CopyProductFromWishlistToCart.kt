/*
 * Copies one product from a wishlist into the cart and emits the API Result unchanged, whether it
 * succeeded or failed.
 */
package com.raldarel.android.wishlist.domain

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal suspend inline fun FlowCollector<Result<Unit>>.copyProductFromWishlistToCart(
    apiService: WishlistInteractorImpl,
    wishlistId: Long,
    productId: Long,
) {
    apiService.wishlistApi.copyProductToCart(wishlistId, productId)
        .onSuccess {
            // Sync the session in the background; failures go to the error handler.
            apiService.scope.launch {
                try {
                    apiService.sessionSyncInteractor.fetchCartItems()
                } catch (e: Exception) {
                    apiService.errorHandler.handle(e)
                }
            }
        }
        .let { emit(it) }
}
