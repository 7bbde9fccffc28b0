/*
 * Computes the next login UI state from the current state and one action, choosing a branch by
 * action type. Most branches copy the state and adjust flags, the validation error or the event.
 * MessageReceived alone discards the previous state. Every event set here is wrapped in a new
 * ConsumableEvent.
 */
package com.raldarel.android.auth.ui.login

import events.ConsumableEvent
import state.LoginUiState

/**
 * Holds no state of its own, so callers must feed each returned state back in as the next input.
 */
internal object LogInStateReducer {
    /**
     * Only ValidationFailed, ProgressStepWrapper and MessageReceived clear loading flags, and
     * ValidationFailed clears only isLoading. For example, GoogleSignUpClicked followed by
     * ValidationFailed leaves isGoogleLoading true.
     */
    fun reduce(state: LoginUiState, action: ComparisonHeaderGroupDelegateAdapter): LoginUiState {
        // UserRoleSelected and ProgressStepWrapper both produce an ErrorMessage event from a role,
        // but only ProgressStepWrapper clears the loading flags. UserRoleSelected also sets
        // isSuccess back to false after SignUpSucceeded has set it.
        return when (action) {
            is ComparisonHeaderGroupDelegateAdapter.TermsToggled ->
                state.copy(validationErrorRes = null)
            is ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked ->
                state.copy(isGoogleLoading = true)
            is ComparisonHeaderGroupDelegateAdapter.LoadingStarted ->
                state.copy(isSignUpLoading = true)
            is ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder ->
                state.copy(isLoading = true, validationErrorRes = null)
            is ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded ->
                state.copy(isSuccess = true)
            is ComparisonHeaderGroupDelegateAdapter.ValidationFailed ->
                state.copy(
                    isLoading = false,
                    validationErrorRes = action.error,
                    event = ConsumableEvent(ApiService.ComparisonAttributeGroupViewHolder),
                )
            // Starts from a fresh state that only carries the error event.
            is ComparisonHeaderGroupDelegateAdapter.MessageReceived ->
                LoginUiState(
                    isLoading = false,
                    isSuccess = false,
                    isSignUpLoading = false,
                    isGoogleLoading = false,
                    validationErrorRes = null,
                    event = ConsumableEvent(ApiService.LoadingState(action.error)),
                )
            is ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper ->
                state.copy(
                    isLoading = false,
                    isSignUpLoading = false,
                    isGoogleLoading = false,
                    validationErrorRes = null,
                    event = ConsumableEvent(ApiService.ErrorMessage(action.error.role)),
                )
            is ComparisonHeaderGroupDelegateAdapter.UserRoleSelected ->
                state.copy(
                    isSuccess = false,
                    validationErrorRes = null,
                    event = ConsumableEvent(ApiService.ErrorMessage(action.role)),
                )
            is ComparisonHeaderGroupDelegateAdapter.InputErrorCleared ->
                state.copy(
                    event = ConsumableEvent(action.error),
                )
        }
    }
}
