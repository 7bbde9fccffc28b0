package com.raldarel.android.wishlist.presentation.screens.wishlistedit

import viewstate.WishlistEditViewState
import events.ConsumableEvent

/**
 * Reduces [WishlistEditState] to [WishlistEditViewState] using the latest state of the content.
 */
internal object WishlistEditStateReducer {
    /**
     * Creates new view state from the given state and previous view state.
     *
     * @param previous previous view state
     * @param state state
     * @return new view state
     */
    fun reduce(
        previous: WishlistEditViewState,
        state: WishlistEditState
    ): WishlistEditViewState =
        when (state) {
            is WishlistEditState.Loaded ->
                WishlistEditViewState(menuItems = state.items, event = previous.event)

            is WishlistEditState.Event ->
                WishlistEditViewState(
                    menuItems = previous.menuItems,
                    event = ConsumableEvent(state.action)
                )
        }
}
