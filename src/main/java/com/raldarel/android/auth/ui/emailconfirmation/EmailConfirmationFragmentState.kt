package com.raldarel.android.auth.ui.emailconfirmation

import events.ConsumableEvent

/** What the e-mail confirmation screen shows: a resend running, the seconds until the next one, the message. */
data class EmailConfirmationFragmentState(
    val isLoading: Boolean,
    val timerSeconds: Long?,
    val message: ConsumableEvent<ApiService>?,
) {
    constructor(state: state.EmailConfirmationFragmentState) : this(state.isLoading, state.result, state.message)
}
