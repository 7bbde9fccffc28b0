/*
 * Applies one action to the bottom sheet state and returns an updated copy. ProgressStepWrapper
 * sets isLoading, and the two item-load results clear it. The two save results clear isRefreshing.
 * Every event is wrapped in a new ConsumableEvent, so the same message shown twice still counts as
 * a new event.
 */
package com.raldarel.android.core.views.wishlist

import bottomsheet.WishlistBottomSheetState as WishlistViewState
import events.ConsumableEvent

internal fun reduceWishlistState(
    state: WishlistViewState,
    action: ComparisonHeaderGroupDelegateAdapter,
): WishlistViewState {
    // The when has no else branch, so a new action type needs its own branch here.
    return when (action) {
        ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper -> {
            state.copy(isLoading = true)
        }

        is ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked -> {
            // Items are left unchanged, so a failed load keeps whatever list the state already
            // held.
            state.copy(
                isLoading = false,
                event = ConsumableEvent(WishlistEvent.ShowError(action.error.message))
            )
        }

        is ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder -> {
            // A successful load replaces the whole item list at once.
            state.copy(items = action.items, isLoading = false)
        }

        // This is emitted when a save starts, so isRefreshing is true before any save result arrives.
        // ValidationFailed and UserRoleSelected set it back to false.
        ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded -> {
            state.copy(isRefreshing = true)
        }

        is ComparisonHeaderGroupDelegateAdapter.ValidationFailed -> {
            state.copy(
                isRefreshing = false,
                event = ConsumableEvent(WishlistEvent.ShowError(action.error.message))
            )
        }

        ComparisonHeaderGroupDelegateAdapter.UserRoleSelected -> {
            state.copy(
                isRefreshing = false,
                event = ConsumableEvent(WishlistEvent.Dismiss)
            )
        }

        is ComparisonHeaderGroupDelegateAdapter.LoadingStarted -> {
            // Only the event changes, and isLoading, isRefreshing and items keep their values;
            // this is the path used for Dismiss on close and for state errors.
            state.copy(event = ConsumableEvent(action.message))
        }
    }
}
