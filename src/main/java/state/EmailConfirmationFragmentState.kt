package state

import com.raldarel.android.auth.ui.emailconfirmation.ApiService
import events.ConsumableEvent

/** The e-mail confirmation screen as its reducer keeps it: a resend running, the message, the seconds to wait (result). */
data class EmailConfirmationFragmentState(
    val isLoading: Boolean = false,
    val message: ConsumableEvent<ApiService>? = null,
    val result: Long? = null,
)
