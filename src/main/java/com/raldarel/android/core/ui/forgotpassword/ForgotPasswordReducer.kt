package com.raldarel.android.core.ui.forgotpassword

import base.ForgotPasswordFragmentState as ForgotPasswordState
import events.ConsumableEvent

/**
 * InvalidEmail only raises the hasEmailError flag, while Failure publishes a one-shot event and leaves
 * hasEmailError untouched. Reset, InvalidEmail and Loading keep any pending event.
 */
internal fun reduceForgotPasswordState(
    state: ForgotPasswordState,
    event: ResetPasswordResult,
): ForgotPasswordState =
    when (event) {
        ResetPasswordResult.Reset -> {
            state.copy(
                isLoading = false,
                hasEmailError = false,
            )
        }

        is ResetPasswordResult.InvalidEmail -> {
            state.copy(
                isLoading = false,
                hasEmailError = true,
            )
        }

        ResetPasswordResult.Loading -> {
            state.copy(
                isLoading = true,
                hasEmailError = false,
            )
        }

        // Keeps hasEmailError as it is, so an earlier error flag outlives a successful submit.
        ResetPasswordResult.Sent -> {
            state.copy(
                isLoading = false,
                event = ConsumableEvent<ForgotPasswordEvent>(ForgotPasswordEvent.Success),
            )
        }

        is ResetPasswordResult.Failure -> {
            state.copy(
                isLoading = false,
                event =
                    ConsumableEvent(
                        ForgotPasswordEvent.Error(message = event.error.message),
                    ),
            )
        }

        is ResetPasswordResult.Shown -> {
            // Clears the effect once it has been delivered, so it is not replayed later.
            state.copy(
                event = null,
            )
        }
    }
