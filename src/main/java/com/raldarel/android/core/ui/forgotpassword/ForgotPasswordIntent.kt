/*
 * The forgot-password screen's one action: asking for a reset link.
 */
package com.raldarel.android.core.ui.forgotpassword

sealed class ForgotPasswordIntent {
    object ResetPassword : ForgotPasswordIntent()
}
