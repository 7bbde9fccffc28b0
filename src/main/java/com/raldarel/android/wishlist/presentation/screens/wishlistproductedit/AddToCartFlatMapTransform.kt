/*
 * Runs add-to-cart as an event sub-flow: Loading first, then ItemAddedToCart for each successful
 * repository result via AddToCartMapCollector, or a logged ErrorOccurred on failure.
 */
package com.raldarel.android.wishlist.presentation.screens.wishlistproductedit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<WishlistProductEditEvent>.addToCartFlatMap(
    viewModel: WishlistProductEditViewModel,
    value: Unit
) {
    emitAll(
        flow<WishlistProductEditEvent> {
            // Each result is unwrapped and turned into an ItemAddedToCart event
            viewModel.wishlistRepository.addToCart(
                viewModel.arguments.wishlistId,
                viewModel.arguments.itemId
            ).collect(AddToCartMapCollector(this))
        }
            .onStart {
                emit(WishlistProductEditEvent.Loading)
            }
            .catch { error ->
                viewModel.logger.log(error)
                // The catch sits below the builder and onStart, so a failed Result rethrown by the
                // collector lands here and ends the sub-flow.
                emit(WishlistProductEditEvent.ErrorOccurred(error))
            }
    )
}
