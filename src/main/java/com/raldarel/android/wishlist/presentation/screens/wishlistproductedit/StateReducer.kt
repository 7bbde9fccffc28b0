/*
 * Folds each event into a copy of the bottom-sheet state, changing only the fields that event
 * concerns; as an expression, the when must cover every event type.
 */
package com.raldarel.android.wishlist.presentation.screens.wishlistproductedit

import editstate.WishlistProductEditBottomSheetState
import events.ConsumableEvent

internal fun reduceState(
    state: WishlistProductEditBottomSheetState,
    event: WishlistProductEditEvent
): WishlistProductEditBottomSheetState = when (event) {
    is WishlistProductEditEvent.MenuLoaded -> {
        state.copy(
            menuItems = event.menuItems
        )
    }
    // Loading only raises isLoading; ItemAddedToCart or ErrorOccurred clears it, while the remove
    // events leave it as it is.
    WishlistProductEditEvent.Loading -> {
        state.copy(
            isLoading = true
        )
    }
    is WishlistProductEditEvent.MessageRequested -> {
        // Each message goes in a new ConsumableEvent wrapper and replaces any earlier message.
        state.copy(
            message = ConsumableEvent(event.message)
        )
    }
    is WishlistProductEditEvent.ItemAddedToCart -> {
        state.copy(
            isLoading = false,
            message = ConsumableEvent(WishlistProductEditOutputMessage.Close)
        )
    }
    is WishlistProductEditEvent.ErrorOccurred -> {
        state.copy(
            isLoading = false,
            message = ConsumableEvent(WishlistProductEditOutputMessage.Error(event.error))
        )
    }
    WishlistProductEditEvent.ProductRemoved -> {
        state.copy(
            shouldClose = true
        )
    }
    is WishlistProductEditEvent.MessageReceived -> {
        // On a removal failure, shouldClose, which ProductRemoved set to true, goes back to false
        // and the error becomes the message.
        state.copy(
            shouldClose = false,
            message = ConsumableEvent(WishlistProductEditOutputMessage.Error(event.error))
        )
    }
    is WishlistProductEditEvent.RemoveSucceeded -> {
        state.copy(
            shouldClose = false,
            message = ConsumableEvent(WishlistProductEditOutputMessage.Close)
        )
    }
}
