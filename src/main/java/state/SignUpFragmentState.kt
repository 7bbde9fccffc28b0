package state

import com.raldarel.android.auth.ui.signup.GeneralMessage
import com.raldarel.android.core.data.network.error.SignUpFormErrors
import events.ConsumableEvent

/**
 * The sign-up page as its reducer keeps it: the card box (termsAccepted), the form's errors, the
 * e-mail (showProgressStep), guest (signUpSucceeded), Facebook (isLoading) and Google sign-ups
 * running, and the pending event.
 */
data class SignUpFragmentState(
    val termsAccepted: Boolean = false,
    val newsletterSubscribed: Boolean = false,
    val formErrors: SignUpFormErrors? = null,
    val showProgressStep: Boolean = false,
    val signUpSucceeded: Boolean = false,
    val isLoading: Boolean = false,
    val googleSignUpInProgress: Boolean = false,
    val event: ConsumableEvent<GeneralMessage>? = null,
)
