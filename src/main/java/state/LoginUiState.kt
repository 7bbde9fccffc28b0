package state

import com.raldarel.android.auth.ui.login.AccountSettingsEvent
import com.raldarel.android.auth.ui.login.CredentialsError
import events.ConsumableEvent

/**
 * The log-in screen as its reducer keeps it: the e-mail (isLoading), guest (isSuccess), Facebook
 * (isSignUpLoading) and Google log-ins running, the credentials error and the pending event.
 */
data class LoginUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isSignUpLoading: Boolean = false,
    val isGoogleLoading: Boolean = false,
    val validationErrorRes: CredentialsError? = null,
    val event: ConsumableEvent<AccountSettingsEvent>? = null,
)
