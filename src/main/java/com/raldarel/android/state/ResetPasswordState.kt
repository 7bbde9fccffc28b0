package com.raldarel.android.state

import com.raldarel.android.auth.ui.resetpassword.CredentialsError
import com.raldarel.android.auth.ui.resetpassword.ResetPasswordEvent
import events.ConsumableEvent

/** The reset-password screen: a reset running, the password fields' error, the event to show once. */
data class ResetPasswordState(
    val isLoading: Boolean = false,
    val error: CredentialsError? = null,
    val event: ConsumableEvent<ResetPasswordEvent?>? = null,
)
