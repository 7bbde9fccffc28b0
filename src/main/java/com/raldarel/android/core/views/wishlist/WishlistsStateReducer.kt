package com.raldarel.android.core.views.wishlist

import events.ConsumableEvent
import viewstate.WishlistViewState

/**
 * Every action maps to one new state. Each message is wrapped in a new ConsumableEvent.
 */
private fun reduceWishlistState(
    state: WishlistViewState,
    action: ComparisonHeaderGroupDelegateAdapter,
): WishlistViewState {
    return when (action) {
        // Loading starts here. Only the items result and GoogleSignUpClicked set it back to false.
        ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper -> {
            state.copy(isLoading = true)
        }

        is ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked -> {
            state.copy(
                isLoading = false,
                message = ConsumableEvent(ApiService.ServerErrorMessage(action.error))
            )
        }

        is ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder -> {
            state.copy(items = action.items, isLoading = false)
        }

        // This is emitted when a save starts, so isDone is true before any save result arrives.
        // ValidationFailed and UserRoleSelected set it back to false.
        ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded -> {
            state.copy(isDone = true)
        }

        is ComparisonHeaderGroupDelegateAdapter.ValidationFailed -> {
            state.copy(
                isDone = false,
                message = ConsumableEvent(ApiService.ServerErrorMessage(action.error))
            )
        }

        ComparisonHeaderGroupDelegateAdapter.UserRoleSelected -> {
            state.copy(
                isDone = false,
                message = ConsumableEvent(ApiService.ComparisonAttributeGroupViewHolder)
            )
        }

        is ComparisonHeaderGroupDelegateAdapter.LoadingStarted -> {
            // Only the message changes here.
            state.copy(message = ConsumableEvent(action.message))
        }
    }
}
