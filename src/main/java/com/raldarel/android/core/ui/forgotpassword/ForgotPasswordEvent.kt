package com.raldarel.android.core.ui.forgotpassword

/** The outcome the forgot-password screen shows once. */
sealed class ForgotPasswordEvent {
    object Success : ForgotPasswordEvent()
    data class Error(val message: String?) : ForgotPasswordEvent()
}
