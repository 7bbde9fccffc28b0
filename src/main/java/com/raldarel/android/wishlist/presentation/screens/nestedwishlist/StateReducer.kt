/*
 * Folds each action into a new state copy, with separate busy flags for paging, unfavoriting and
 * add-to-cart. Each failure clears its own flag and sets a ConsumableEvent message; each success
 * clears its flag only.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import events.ConsumableEvent
import state.WishlistNestedState

internal fun WishlistNestedFragmentViewModel.reduceState(state: WishlistNestedState, action: WishlistNestedAction): WishlistNestedState {
    // Paging actions replace the items list wholesale; for example, Loading(items) followed by
    // Loaded(items) sets isLoading to true and then to false.
    return when (action) {
        is WishlistNestedAction.Loading -> state.copy(
            items = action.items, isLoading = true
        )

        is WishlistNestedAction.Failed -> state.copy(
            items = action.items,
            isLoading = false,
            message = ConsumableEvent(UiMessage.ThrowableMessage(action.error))
        )

        is WishlistNestedAction.Loaded -> state.copy(
            items = action.items, isLoading = false
        )

        WishlistNestedAction.UnfavoriteStarted -> state.copy(
            isUnfavoriting = true
        )

        is WishlistNestedAction.UnfavoriteFailed -> state.copy(
            isUnfavoriting = false,
            message = ConsumableEvent(UiMessage.ThrowableMessage(action.error)),
        )

        is WishlistNestedAction.UnfavoriteCompleted -> state.copy(
            isUnfavoriting = false
        )

        // LoadingStarted is emitted by the add-to-cart flow, so it sets isAddingToCart, not
        // isLoading, which only the paging actions change.
        WishlistNestedAction.LoadingStarted -> state.copy(
            isAddingToCart = true
        )

        is WishlistNestedAction.ErrorOccurred -> state.copy(
            isAddingToCart = false,
            message = ConsumableEvent(UiMessage.ThrowableMessage(action.error))
        )

        is WishlistNestedAction.AddToCartSucceeded -> state.copy(
            isAddingToCart = false
        )

        is WishlistNestedAction.MessageReceived -> state.copy(
            message = ConsumableEvent(action.message)
        )

        // Refresh changes nothing here, so collectors get the same state back.
        WishlistNestedAction.Refresh -> state
    }
}
