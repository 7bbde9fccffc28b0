/*
 * Every branch returns a copy of the incoming state, so fields an action does not name keep their
 * values. Full-load results clear both the loading and refreshing flags. Next-page actions change
 * only isLoadingNextPage and the event. Failures and emitted events are wrapped in a
 * ConsumableEvent on the state.
 */
package com.raldarel.android.frontpage.ui

import com.raldarel.android.core.base.ui.LoadingType
import events.ConsumableEvent
import state.FrontPageState

/**
 * Folds a single [PageAction] into the current [FrontPageState].
 */
internal fun FrontPageViewModel.reduce(state: FrontPageState, action: PageAction): FrontPageState =
    when (action) {
        is PageAction.Loading -> state.copy(
            isRefreshing = action.value == LoadingType.REFRESHING,
            isLoading = action.value == LoadingType.LOADING
        )
        is PageAction.LoadFailed -> state.copy(
            isRefreshing = false,
            isLoading = false,
            event = ConsumableEvent(FrontPageEvent.ShowError(action.error))
        )
        is PageAction.DataLoaded -> state.copy(
            data = action.data,
            isRefreshing = false,
            isLoading = false
        )
        // Only the next-page flag is set; data and the full-load flags stay as they were.
        PageAction.LoadingNextPage -> state.copy(isLoadingNextPage = true)
        is PageAction.NextPageFailed -> state.copy(
            isLoadingNextPage = false,
            event = ConsumableEvent(FrontPageEvent.ShowError(action.error))
        )
        is PageAction.NextPageEvent -> state.copy(
            isLoadingNextPage = false,
            event = ConsumableEvent(action.event)
        )
        is PageAction.Emit -> state.copy(event = ConsumableEvent(action.event))
        // Idle changes no field, so the returned copy equals the incoming state.
        PageAction.Idle -> state.copy()
    }
