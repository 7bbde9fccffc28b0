/*
 * Builds the next EmailConfirmationFragmentState from the current state and one action, using copy
 * so that only the fields the action touches change. Messages are wrapped in ConsumableEvent;
 * UserRoleSelected and GoogleSignUpClicked also clear isLoading, while SignUpSucceeded and
 * ApiReset only set or null out result.
 */
package com.raldarel.android.auth.ui.emailconfirmation

import events.ConsumableEvent
import state.EmailConfirmationFragmentState

class StateReducer(
    private val viewModel: EmailConfirmationFragmentVM,
) {

    operator fun invoke(
        state: EmailConfirmationFragmentState,
        action: EmailConfirmationFragmentAction
    ): EmailConfirmationFragmentState = when (action) {
        EmailConfirmationFragmentAction.LoadingStarted -> state.copy(isLoading = true)

        is EmailConfirmationFragmentAction.UserRoleSelected -> state.copy(
            isLoading = false,
            message = ConsumableEvent(ApiService.NoMessage(action.throwable))
        )

        EmailConfirmationFragmentAction.GoogleSignUpClicked -> state.copy(
            isLoading = false, message = ConsumableEvent(
                ApiService.ServerErrorMessage
            )
        )

        is EmailConfirmationFragmentAction.SignUpSucceeded -> state.copy(result = action.result)

        // Arrives after the backoff flow in ResendClicksTransform completes, which clears the last
        // timer value.
        EmailConfirmationFragmentAction.ApiReset -> state.copy(result = null)

        is EmailConfirmationFragmentAction.ProgressStepWrapper -> state.copy(
            message = ConsumableEvent(
                action.message
            )
        )
    }
}
