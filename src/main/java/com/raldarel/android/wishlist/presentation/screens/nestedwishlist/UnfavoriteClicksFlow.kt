/*
 * Removes a product from the current wishlist on unfavorite, emitting UnfavoriteStarted, then
 * UnfavoriteCompleted per result, or UnfavoriteFailed after logging an error; shared wishlists
 * emit nothing.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<WishlistNestedAction>.unfavoriteClicks(viewModel: WishlistNestedFragmentViewModel, productId: Long) {
    when (val arguments = viewModel.arguments) {
        is WishlistNestedFragmentArguments.DefaultWishlistArguments -> {
            // Only this default wishlist's own id is passed, so the product is removed from this
            // one list.
            val unfavoriteFlow = viewModel.repository.removeFromWishlists(
                productId = productId,
                wishlistIds = listOf(arguments.wishlistId),
            )
            // onStart emits UnfavoriteStarted before the removal flow is collected; catch turns
            // anything it throws into UnfavoriteFailed.
            flow<WishlistNestedAction> { unfavoriteFlow.collect(UnfavoriteClicksMapper(this)) }
                .onStart { emit(WishlistNestedAction.UnfavoriteStarted) }
                .catch { error ->
                    viewModel.logger.log(error)
                    emit(WishlistNestedAction.UnfavoriteFailed(error))
                }
                .also { emitAll(it) }
        }

        is WishlistNestedFragmentArguments.SharedWishlistArguments -> Unit
    }
}
