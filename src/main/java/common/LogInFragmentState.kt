/*
 * Holds the log-in screen's state: at most one credentials error, four separate loading flags and
 * an event meant to be consumed once. The secondary constructor builds it from a LoginUiState.
 */
package common

import com.raldarel.android.auth.ui.login.AccountSettingsEvent
import com.raldarel.android.auth.ui.login.CredentialsError
import events.ConsumableEvent
import state.LoginUiState

/** What the log-in screen shows: the credentials error, the log-ins running and the pending event. */
data class LogInFragmentState(
    val emailAndPasswordError: CredentialsError?,
    val isEmailLoading: Boolean,
    val isGuestLoading: Boolean,
    val isGoogleLoading: Boolean,
    val isFacebookLoading: Boolean,
    val event: ConsumableEvent<AccountSettingsEvent>?,
) {
    /**
     * True while any of the four is set; for example, only Google loading is enough.
     */
    val isLoading: Boolean get() = isEmailLoading || isGuestLoading || isGoogleLoading || isFacebookLoading

    constructor(state: LoginUiState) : this(
        state.validationErrorRes, state.isLoading, state.isSuccess, state.isGoogleLoading, state.isSignUpLoading, state.event,
    )
}
