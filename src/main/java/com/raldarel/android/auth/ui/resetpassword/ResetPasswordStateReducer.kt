/*
 * Maps each reset-password intent to a new state by copying the previous one and setting the
 * loading flag, the field error and a one-shot event.
 */
package com.raldarel.android.auth.ui.resetpassword

import events.ConsumableEvent
import com.raldarel.android.state.ResetPasswordState

internal fun ResetPasswordDeps.reduce(
    state: ResetPasswordState,
    intent: ResetPasswordIntent,
): ResetPasswordState =
    when (intent) {
        ResetPasswordIntent.Idle -> state.copy(error = null)
        ResetPasswordIntent.Loading -> state.copy(isLoading = true, error = null)
        ResetPasswordIntent.Success ->
            state.copy(isLoading = false, error = null,
                event = ConsumableEvent(Event.SUCCESS))
        is ResetPasswordIntent.InvalidCredentials ->
            state.copy(isLoading = false, error = intent.error,
                event = ConsumableEvent(Event.FAILED))
        is ResetPasswordIntent.Failure ->
            state.copy(isLoading = false, error = null,
                event = ConsumableEvent(Event.DEFAULT_ERROR(intent.error)))
        is ResetPasswordIntent.Reset -> state.copy(event = ConsumableEvent(null))
    }
