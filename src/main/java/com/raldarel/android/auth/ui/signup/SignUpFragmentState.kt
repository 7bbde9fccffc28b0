package com.raldarel.android.auth.ui.signup

import com.raldarel.android.core.data.network.error.SignUpFormErrors
import events.ConsumableEvent

/** What the sign-up page shows: the card's fields, the form's errors, the sign-ups running and the pending event. */
data class SignUpFragmentState(
    val isCheckBoxVisible: Boolean,
    val isPersonalCodeVisible: Boolean,
    val formErrors: SignUpFormErrors?,
    val isEmailLoading: Boolean,
    val isGuestLoading: Boolean,
    val isGoogleLoading: Boolean,
    val isFacebookLoading: Boolean,
    val event: ConsumableEvent<GeneralMessage>?,
) {
    fun isLoading() = isEmailLoading || isGuestLoading || isGoogleLoading || isFacebookLoading

    /** The card box always shows; a ticked one asks for the personal code too. */
    constructor(state: state.SignUpFragmentState) : this(
        true, state.termsAccepted, state.formErrors, state.showProgressStep, state.signUpSucceeded,
        state.googleSignUpInProgress, state.isLoading, state.event,
    )
}
