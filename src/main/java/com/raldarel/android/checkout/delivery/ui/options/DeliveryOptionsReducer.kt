package com.raldarel.android.checkout.delivery.ui.options

import com.raldarel.android.checkout.delivery.ui.options.ComparisonHeaderGroupDelegateAdapter
import events.ConsumableEvent
import base.DeliveryFragmentState

/**
 * Reduces an action into the next [DeliveryFragmentState]. Each action copies only the
 * fields it touches.
 */
internal fun reduceDeliveryState(
    state: DeliveryFragmentState,
    action: ComparisonHeaderGroupDelegateAdapter,
): DeliveryFragmentState = when (action) {
    // UserRoleSelected only raises isLoading; LoadingStarted and SignUpSucceeded are the actions
    // that clear it.
    ComparisonHeaderGroupDelegateAdapter.UserRoleSelected -> state.copy(isLoading = true)
    is ComparisonHeaderGroupDelegateAdapter.LoadingStarted -> state.copy(
        isLoading = false,
        items = action.items,
        generalError = action.message,
    )
    is ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded -> state.copy(
        isLoading = false,
        event = ConsumableEvent(DeliveryEvent.ApiErrorMessage(action.error.message)),
    )
    // ProgressStepWrapper marks submission in progress (the refresh bar), and GoogleSignUpClicked
    // or ComparisonHeaderGroupViewHolder resets it. ValidationFailed replaces only the error and
    // leaves both flags as they are.
    ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper -> state.copy(isRefreshing = true)
    is ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked -> state.copy(
        isRefreshing = false,
        event = ConsumableEvent(DeliveryEvent.ApiErrorMessage(action.error.message)),
    )
    is ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder -> state.copy(
        isRefreshing = false,
        event = ConsumableEvent(action.attribute),
    )
    is ComparisonHeaderGroupDelegateAdapter.ValidationFailed -> state.copy(
        event = ConsumableEvent(action.attribute),
    )
}
