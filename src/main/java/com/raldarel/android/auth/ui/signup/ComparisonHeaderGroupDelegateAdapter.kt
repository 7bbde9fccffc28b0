package com.raldarel.android.auth.ui.signup

import authmodels.AuthItem
import com.raldarel.android.core.data.network.error.SignUpFormErrors
import com.raldarel.android.core.domain.models.user.UserRole

/** What happens on the sign-up page, reduced into its state by SignUpFragmentStateReducer. */
sealed class ComparisonHeaderGroupDelegateAdapter {
    /** The physical card box was ticked or cleared. */
    data class TermsToggled(val accepted: Boolean) : ComparisonHeaderGroupDelegateAdapter()

    data class NewsletterToggled(val accepted: Boolean) : ComparisonHeaderGroupDelegateAdapter()

    data class InputErrorCleared(val error: SignUpFormErrors.InputError) : ComparisonHeaderGroupDelegateAdapter()

    data class ErrorOccurred(val error: Throwable) : ComparisonHeaderGroupDelegateAdapter()

    /** An e-mail sign-up is running. */
    object ProgressStepWrapper : ComparisonHeaderGroupDelegateAdapter()

    /** A Facebook sign-up is running. */
    object LoadingStarted : ComparisonHeaderGroupDelegateAdapter()

    /** A Google sign-up is running. */
    object GoogleSignUpClicked : ComparisonHeaderGroupDelegateAdapter()

    /** A guest sign-up is running. */
    object SignUpSucceeded : ComparisonHeaderGroupDelegateAdapter()

    /** A Google or Facebook sign-up ended signed in. */
    data class ServerErrorOccurred(val error: AuthItem) : ComparisonHeaderGroupDelegateAdapter()

    /** A guest sign-up ended with the role. */
    data class UserRoleSelected(val role: UserRole) : ComparisonHeaderGroupDelegateAdapter()

    /** The member was created: the confirmation e-mail went to [error]. */
    data class ComparisonHeaderGroupViewHolder(val error: String) : ComparisonHeaderGroupDelegateAdapter()

    data class ValidationFailed(val errors: SignUpFormErrors) : ComparisonHeaderGroupDelegateAdapter()

    data class MessageReceived(val message: GeneralMessage) : ComparisonHeaderGroupDelegateAdapter()
}
