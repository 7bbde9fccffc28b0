package com.raldarel.android.core.ui.forgotpassword

/** One step of a password reset request. */
sealed class ResetPasswordResult {
    object Loading : ResetPasswordResult()
    object Sent : ResetPasswordResult()
    data class InvalidEmail(val error: CredentialsError) : ResetPasswordResult()
    data class Failure(val error: Throwable) : ResetPasswordResult()
}
