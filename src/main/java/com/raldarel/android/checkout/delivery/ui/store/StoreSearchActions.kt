package com.raldarel.android.checkout.delivery.ui.store

import events.ConsumableEvent

/** The store search's steps, as its reducer folds them into storestate.StoreSearchState. */
sealed class StoreSearchAction {
    data object ItemsLoadingStarted : StoreSearchAction()
    data class ItemsLoaded(val items: List<Any>) : StoreSearchAction()
    data class ItemsFailed(val throwable: Throwable) : StoreSearchAction()
    data object InitStarted : StoreSearchAction()
    data object InitSucceeded : StoreSearchAction()
    data class InitFailed(val throwable: Throwable) : StoreSearchAction()
    data object StoreSelectionStarted : StoreSearchAction()
    data object StoreSelected : StoreSearchAction()
    data class StoreSelectionFailed(val throwable: Throwable) : StoreSearchAction()
    data object BackPressStarted : StoreSearchAction()
    data object BackPressSucceeded : StoreSearchAction()
    data class BackPressFailed(val throwable: Throwable) : StoreSearchAction()
    data class MessageReceived(val message: StoreSearchMessage) : StoreSearchAction()
}

/** The store search's one-shot messages. */
sealed class StoreSearchMessage {
    data class Failure(val throwable: Throwable) : StoreSearchMessage()
    data object StoreConfirmed : StoreSearchMessage()
    data class BackPressError(val throwable: Throwable) : StoreSearchMessage()
    data object Close : StoreSearchMessage()
}

/** The store search screen's events: loading done, the store confirmed (on to the summary), an error with a retry. */
sealed class ApiService {
    data object ComparisonAttributeGroupViewHolder : ApiService()
    data object ErrorMessage : ApiService()
    data class NoMessage(val message: String?) : ApiService()
    data class ServerErrorMessage(val message: String?) : ApiService()
}

/** What StoreSearchFragment renders: the rows, its four loading marks and an event. */
data class StoreSearchFragmentState(
    val items: List<Any> = emptyList(),
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false,
    val isSearching: Boolean = false,
    val isError: Boolean = false,
    val event: ConsumableEvent<ApiService>? = null,
)
