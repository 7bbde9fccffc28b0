/*
 * Declares the log-in screen's one-off events and the names the reducer builds them by.
 * FocusEmail, OpenForgotPassword and ShowGoogleAccountPicker are shared singletons, while LoggedIn
 * carries a role and ShowError carries a message.
 */
package com.raldarel.android.auth.ui.login

import com.raldarel.android.core.domain.models.user.UserRole

/** The log-in screen's one-off events. */
sealed class AccountSettingsEvent {
    object FocusEmail : AccountSettingsEvent()

    object OpenForgotPassword : AccountSettingsEvent()

    data class LoggedIn(val userRole: UserRole) : AccountSettingsEvent()

    data class ShowError(val message: String?) : AccountSettingsEvent()

    object ShowGoogleAccountPicker : AccountSettingsEvent()
}

/** The reducer's names for the screen's events. */
internal object ApiService {
    val ComparisonAttributeGroupViewHolder = AccountSettingsEvent.FocusEmail

    /**
     * The message is Throwable.message, so it is null when the error has none.
     */
    fun LoadingState(error: Throwable) = AccountSettingsEvent.ShowError(error.message)

    fun ErrorMessage(role: UserRole) = AccountSettingsEvent.LoggedIn(role)
}
