package base

import com.raldarel.android.core.ui.forgotpassword.ForgotPasswordEvent
import events.ConsumableEvent

/** What the forgot-password screen shows: progress, the e-mail's format error and a one-shot outcome. */
data class ForgotPasswordFragmentState(
    val isLoading: Boolean = false,
    val hasEmailError: Boolean = false,
    val event: ConsumableEvent<ForgotPasswordEvent>? = null,
)
