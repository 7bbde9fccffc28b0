package com.raldarel.android.core.ui.forgotpassword

/** One step of a password reset request, and the edits and shown outcomes that the screen's state folds in too. */
sealed class ResetPasswordResult {
    object Reset : ResetPasswordResult()
    object Loading : ResetPasswordResult()
    object Sent : ResetPasswordResult()
    data class InvalidEmail(val error: CredentialsError) : ResetPasswordResult()
    data class Failure(val error: Throwable) : ResetPasswordResult()
    object Shown : ResetPasswordResult()
}
