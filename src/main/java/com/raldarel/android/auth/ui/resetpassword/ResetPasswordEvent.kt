package com.raldarel.android.auth.ui.resetpassword

import com.raldarel.android.state.ResetPasswordState

typealias ResetPasswordFragmentState = ResetPasswordState

typealias ResetPasswordDeps = ResetPasswordViewModel

/** What the reset-password screen shows once. */
sealed class ResetPasswordEvent {
    object Success : ResetPasswordEvent()

    object FocusNewPassword : ResetPasswordEvent()

    data class ShowError(val message: String?) : ResetPasswordEvent()
}

/** The reducer's names for the screen's events. */
internal object Event {
    val SUCCESS = ResetPasswordEvent.Success

    val FAILED = ResetPasswordEvent.FocusNewPassword

    fun DEFAULT_ERROR(error: Throwable) = ResetPasswordEvent.ShowError(error.message)
}

/** What happens on the reset-password screen, reduced into its state. */
sealed class ResetPasswordIntent {
    /** A password field was edited. */
    object Idle : ResetPasswordIntent()

    object Loading : ResetPasswordIntent()

    object Success : ResetPasswordIntent()

    data class InvalidCredentials(val error: CredentialsError) : ResetPasswordIntent()

    data class Failure(val error: Throwable) : ResetPasswordIntent()

    object Reset : ResetPasswordIntent()
}
