/*
 * Runs one add-to-cart request and emits the resulting actions: LoadingStarted first, then
 * AddToCartSucceeded for each successful result, or ErrorOccurred after logging if the request
 * flow throws.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import cart.AddToCartRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<WishlistNestedAction>.addToCartClicks(viewModel: WishlistNestedFragmentViewModel, request: AddToCartRequest) {
    val session = viewModel.userSession.awaitSession()
    // A signed-in user on a non-shared wishlist adds by wishlist item id through the repository;
    // anyone else adds by product id through the interactor.
    val triggerFlow = when {
        session.userId != null && viewModel.arguments.isShared().not() -> {
            viewModel.repository.addToCart(
                viewModel.wishlistId, request.itemId
            )
        }

        else -> viewModel.interactor.addProductToCartFromWishlistFlow(
            request.productId,
        )
    }

    flow<WishlistNestedAction> { triggerFlow.collect(AddToCartClicksMapper(this)) }
        .onStart { emit(WishlistNestedAction.LoadingStarted) }
        .catch { error: Throwable ->
            viewModel.logger.log(error)
            emit(WishlistNestedAction.ErrorOccurred(error))
        }.also { emitAll(it) }
}
