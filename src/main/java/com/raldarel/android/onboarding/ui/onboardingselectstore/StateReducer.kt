/*
 * Builds the next screen state from the current state and a single action. Each branch copies the
 * state and changes only the fields that its action concerns.
 */
package com.raldarel.android.onboarding.ui.onboardingselectstore

import listitems.PickUpPoint as SelectableItem
import state.OnboardingSelectStoreState
import events.ConsumableEvent

internal fun reduceState(
    state: OnboardingSelectStoreState,
    action: ComparisonHeaderGroupDelegateAdapter,
): OnboardingSelectStoreState = when (action) {
    // A loading search result only raises the loading flag; items and message stay as they were.
    ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked -> state.copy(isLoading = true)
    is ComparisonHeaderGroupDelegateAdapter.LoadingStarted ->
        state.copy(
            items = state.items,
            isLoading = false,
            message = ConsumableEvent(ApiService.NoMessage(action.cause)),
        )
    is ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper -> {
        // Keep the previous message unless the result carries an error code
        val errorMessage = action.errorCode?.let {
            ConsumableEvent(ApiService.ServerErrorMessage(it))
        }
        // Continue is enabled once any item is a selected pick-up point; other item types never
        // count. For example, a list with one selected point enables it, and an empty list
        // disables it.
        state.copy(
            items = action.items,
            isLoading = false,
            isContinueEnabled = action.items.any { item ->
                when (item) {
                    is SelectableItem -> item.isSelected
                    else -> false
                }
            },
            message = errorMessage ?: state.message,
        )
    }
    // Save results all act on isSignUpSucceeded: loading sets it, while success and failure both
    // clear it and post a message.
    ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded ->
        state.copy(isSignUpSucceeded = true)
    is ComparisonHeaderGroupDelegateAdapter.ValidationFailed ->
        state.copy(
            isSignUpSucceeded = false,
            message = ConsumableEvent(ApiService.NoMessage(action.cause)),
        )
    ComparisonHeaderGroupDelegateAdapter.UserRoleSelected ->
        state.copy(
            isSignUpSucceeded = false,
            message = ConsumableEvent(ApiService.ComparisonAttributeGroupViewHolder),
        )
    is ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder ->
        state.copy(message = ConsumableEvent(action.error))
}
