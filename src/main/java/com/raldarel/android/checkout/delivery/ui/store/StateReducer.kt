/*
 * Reducer that returns a copy of the store search state changed by one action. Items, init, store
 * selection and back press each have their own loading flag. The Started action sets the flag, and
 * the matching failure or success clears it. Every failure, and the store and back-press
 * successes, also sets a one-shot Event carrying a StoreSearchMessage. ItemsLoaded stores the
 * header and row list as it is and leaves the event untouched.
 */
package com.raldarel.android.checkout.delivery.ui.store

import com.raldarel.android.core.utils.Event
import storestate.StoreSearchState

internal fun reduceStoreSearchState(
    state: StoreSearchState,
    action: StoreSearchAction
): StoreSearchState = when (action) {
    StoreSearchAction.ItemsLoadingStarted -> state.copy(isItemsLoading = true)

    is StoreSearchAction.ItemsFailed -> state.copy(
        isItemsLoading = false,
        event = Event(StoreSearchMessage.Failure(action.throwable))
    )

    is StoreSearchAction.ItemsLoaded -> state.copy(
        stores = action.items,
        isItemsLoading = false
    )

    StoreSearchAction.InitStarted -> state.copy(isInitLoading = true)

    is StoreSearchAction.InitFailed -> state.copy(
        isInitLoading = false,
        event = Event(StoreSearchMessage.Failure(action.throwable))
    )

    is StoreSearchAction.InitSucceeded -> state.copy(isInitLoading = false)

    StoreSearchAction.StoreSelectionStarted -> state.copy(isStoreLoading = true)

    is StoreSearchAction.StoreSelectionFailed -> state.copy(
        isStoreLoading = false,
        event = Event(StoreSearchMessage.Failure(action.throwable))
    )

    // Unlike InitSucceeded, a successful store selection also raises an event, StoreConfirmed.
    StoreSearchAction.StoreSelected -> state.copy(
        isStoreLoading = false,
        event = Event(StoreSearchMessage.StoreConfirmed)
    )

    // Back-press failure raises BackPressError rather than Failure, and success raises Close.
    StoreSearchAction.BackPressStarted -> state.copy(isBackLoading = true)

    is StoreSearchAction.BackPressFailed -> state.copy(
        isBackLoading = false,
        event = Event(StoreSearchMessage.BackPressError(action.throwable))
    )

    is StoreSearchAction.BackPressSucceeded -> state.copy(
        isBackLoading = false,
        event = Event(StoreSearchMessage.Close)
    )

    is StoreSearchAction.MessageReceived -> state.copy(
        event = Event(action.message)
    )
}
