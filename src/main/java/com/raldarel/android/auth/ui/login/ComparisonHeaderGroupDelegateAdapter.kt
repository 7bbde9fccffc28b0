package com.raldarel.android.auth.ui.login

import authmodels.AuthItem
import com.raldarel.android.core.domain.models.user.UserRole

/** What happens on the log-in screen, reduced into its state by LogInStateReducer. */
sealed class ComparisonHeaderGroupDelegateAdapter {
    /** An e-mail or password edit. */
    object TermsToggled : ComparisonHeaderGroupDelegateAdapter()

    /** A Google log-in is running. */
    object GoogleSignUpClicked : ComparisonHeaderGroupDelegateAdapter()

    /** A Facebook log-in is running. */
    object LoadingStarted : ComparisonHeaderGroupDelegateAdapter()

    /** An e-mail log-in is running. */
    object ComparisonHeaderGroupViewHolder : ComparisonHeaderGroupDelegateAdapter()

    /** A guest log-in is running. */
    object SignUpSucceeded : ComparisonHeaderGroupDelegateAdapter()

    data class ValidationFailed(val error: CredentialsError) : ComparisonHeaderGroupDelegateAdapter()

    data class MessageReceived(val error: Throwable) : ComparisonHeaderGroupDelegateAdapter()

    /** A log-in by e-mail, Google or Facebook ended signed in. */
    data class ProgressStepWrapper(val error: AuthItem) : ComparisonHeaderGroupDelegateAdapter()

    /** A guest log-in ended with the role. */
    data class UserRoleSelected(val role: UserRole) : ComparisonHeaderGroupDelegateAdapter()

    /** Hands the screen a one-off event. */
    data class InputErrorCleared(val error: AccountSettingsEvent) : ComparisonHeaderGroupDelegateAdapter()
}
