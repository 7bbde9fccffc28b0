/*
 * Removes the product from this one wishlist as an event sub-flow: RemoveProductMapCollector maps
 * each successful Result to RemoveSucceeded, and failures are logged and emitted as
 * MessageReceived.
 */
package com.raldarel.android.wishlist.presentation.screens.wishlistproductedit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<WishlistProductEditEvent>.removeProductFlatMap(
    viewModel: WishlistProductEditViewModel,
    value: Unit
) {
    emitAll(
        flow<WishlistProductEditEvent> {
            // Each result is unwrapped and turned into a RemoveSucceeded event
            viewModel.wishlistRepository.removeFromWishlists(
                viewModel.arguments.productId,
                listOf(viewModel.arguments.wishlistId)
            ).collect(RemoveProductMapCollector(this))
        }
            .onStart {
                // ProductRemoved goes out before the repository call; the reducer sets shouldClose
                // true, and RemoveSucceeded or MessageReceived later resets it to false.
                emit(WishlistProductEditEvent.ProductRemoved)
            }
            .catch { error ->
                viewModel.logger.log(error)
                emit(WishlistProductEditEvent.MessageReceived(error))
            }
    )
}
