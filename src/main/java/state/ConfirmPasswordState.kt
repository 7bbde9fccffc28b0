package state

import com.raldarel.android.profile.presentation.changepassword.checkPassword.CredentialsError
import com.raldarel.android.profile.presentation.changepassword.checkPassword.PasswordMessage
import events.ConsumableEvent

/** The password check's screen: loading, the field's error and a pending effect. */
data class ConfirmPasswordState(
    val isLoading: Boolean = false,
    val error: CredentialsError? = null,
    val message: ConsumableEvent<PasswordMessage>? = null,
)
