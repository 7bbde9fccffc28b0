package com.raldarel.android.checkout.delivery.ui.options

import com.raldarel.android.checkout.delivery.ui.options.ComparisonHeaderGroupDelegateAdapter
import events.ConsumableEvent
import state.DeliveryOptionsState

/**
 * Reduces an action into the next [DeliveryOptionsState]. Each action copies only the
 * fields it touches.
 */
private fun reduceDeliveryState(
    state: DeliveryOptionsState,
    action: ComparisonHeaderGroupDelegateAdapter,
): DeliveryOptionsState = when (action) {
    // UserRoleSelected only raises isLoading; LoadingStarted and SignUpSucceeded are the actions
    // that clear it.
    ComparisonHeaderGroupDelegateAdapter.UserRoleSelected -> state.copy(isLoading = true)
    is ComparisonHeaderGroupDelegateAdapter.LoadingStarted -> state.copy(
        isLoading = false,
        items = action.items,
        deliveryNote = action.message,
    )
    is ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded -> state.copy(
        isLoading = false,
        error = ConsumableEvent(ComparisonAttribute.GoogleMessage(action.error)),
    )
    // ProgressStepWrapper marks submission in progress, and GoogleSignUpClicked or
    // ComparisonHeaderGroupViewHolder resets it. ValidationFailed replaces only the error and
    // leaves both flags as they are.
    ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper -> state.copy(isSubmitted = true)
    is ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked -> state.copy(
        isSubmitted = false,
        error = ConsumableEvent(ComparisonAttribute.GoogleMessage(action.error)),
    )
    is ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder -> state.copy(
        isSubmitted = false,
        error = ConsumableEvent(action.attribute),
    )
    is ComparisonHeaderGroupDelegateAdapter.ValidationFailed -> state.copy(
        error = ConsumableEvent(action.attribute),
    )
}
