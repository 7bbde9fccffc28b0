package com.raldarel.android.auth.ui.signup

import com.raldarel.android.core.data.network.error.SignUpFormErrors
import com.raldarel.android.core.domain.models.user.UserRole

typealias SignUpField = SignUpFormErrors.InputError

/** The sign-up page's one-off events. */
sealed class GeneralMessage {
    object GoogleMessage : GeneralMessage()

    object OpenRules : GeneralMessage()

    /** The member was created: on to the e-mail confirmation for [message], the address. */
    data class ServerErrorMessage(val message: String) : GeneralMessage()

    data class LoadingState(val userRole: UserRole) : GeneralMessage()

    data class FieldErrorMessage(val field: SignUpField) : GeneralMessage()

    data class ErrorMessage(val message: String?) : GeneralMessage()
}

/** The reducer's and mappers' names for the page's events. */
internal object SignUpMessage {
    val GoogleMessage = GeneralMessage.GoogleMessage

    val NoMessage = GeneralMessage.OpenRules

    fun ServerErrorMessage(email: String) = GeneralMessage.ServerErrorMessage(email)

    fun LoadingState(role: UserRole) = GeneralMessage.LoadingState(role)

    fun ComparisonAttributeGroupViewHolder(field: SignUpField) = GeneralMessage.FieldErrorMessage(field)

    fun ErrorMessage(error: Throwable) = GeneralMessage.ErrorMessage(error.message)
}
