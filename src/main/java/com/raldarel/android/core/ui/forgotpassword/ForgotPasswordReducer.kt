package com.raldarel.android.core.ui.forgotpassword

import events.ConsumableEvent
import states.ForgotPasswordState

/**
 * Failure only raises the isError flag, while Failed publishes a one-shot effect and leaves
 * isError untouched. Reset, Failure and Loading keep any pending effect.
 */
internal fun reduceForgotPasswordState(
    state: ForgotPasswordState,
    event: ForgotPasswordEvent,
): ForgotPasswordState =
    when (event) {
        ForgotPasswordEvent.Reset -> {
            state.copy(
                isLoading = false,
                isError = false,
            )
        }

        is ForgotPasswordEvent.Failure -> {
            state.copy(
                isLoading = false,
                isError = true,
            )
        }

        ForgotPasswordEvent.Loading -> {
            state.copy(
                isLoading = true,
                isError = false,
            )
        }

        // Keeps isError as it is, so an earlier error flag outlives a successful submit.
        ForgotPasswordEvent.Submitted -> {
            state.copy(
                isLoading = false,
                effect = ConsumableEvent<ForgotPasswordEffect>(ForgotPasswordEffect.Success),
            )
        }

        is ForgotPasswordEvent.Failed -> {
            state.copy(
                isLoading = false,
                effect =
                    ConsumableEvent(
                        ForgotPasswordEffect.Failure(error = event.error),
                    ),
            )
        }

        is ForgotPasswordEvent.Sent -> {
            // Clears the effect once it has been delivered, so it is not replayed later.
            state.copy(
                effect = ConsumableEvent<ForgotPasswordEffect>(null),
            )
        }
    }
