package state

import com.raldarel.android.profile.presentation.deleteaccount.CredentialsError
import com.raldarel.android.profile.presentation.deleteaccount.DeleteAccountAction
import events.ConsumableEvent

/** The delete-account screen: loading, the e-mail field's error and a pending effect. */
internal data class DeleteAccountState(
    val isLoading: Boolean = false,
    val credentialsError: CredentialsError? = null,
    val event: ConsumableEvent<DeleteAccountAction?>? = null,
)
