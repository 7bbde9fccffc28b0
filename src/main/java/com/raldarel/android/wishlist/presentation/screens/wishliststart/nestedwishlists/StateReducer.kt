/*
 * Builds the next WishlistsState from the previous state and an action without side effects. Each
 * message it sets is wrapped in a ConsumableEvent.
 */
package com.raldarel.android.wishlist.presentation.screens.wishliststart.nestedwishlists

import events.ConsumableEvent
import state.WishlistsState

internal class StateReducer : (WishlistsState, WishlistsNestedFragmentAction) -> WishlistsState {

    override fun invoke(state: WishlistsState, value: WishlistsNestedFragmentAction): WishlistsState {
        return when (value) {
            is WishlistsNestedFragmentAction.ItemsLoaded -> state.copy(wishlists = value.wishlists)
            is WishlistsNestedFragmentAction.LoadingStarted -> state.copy(isLoading = true)
            is WishlistsNestedFragmentAction.ErrorOccurred -> state.copy(isLoading = false, message = ConsumableEvent(ErrorMessage(value.throwable)))
            WishlistsNestedFragmentAction.LoadingFinished -> state.copy(isLoading = false)
            is WishlistsNestedFragmentAction.WishlistClicked -> {
                // Only wishlists that contain items are opened
                val wishlistItemCount = state.wishlists?.find { it.id == value.id }?.itemCount ?: 0
                state.copy(message = ConsumableEvent(if (wishlistItemCount > 0) OpenWishlist(value.name, value.id) else NoMessage))
            }
            is WishlistsNestedFragmentAction.EffectReceived -> state.copy(message = ConsumableEvent(value.effect))
        }
    }
}
