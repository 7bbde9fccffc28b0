package com.raldarel.android.auth.ui.emailconfirmation

/** What happens on the e-mail confirmation screen, reduced into its state by StateReducer. */
sealed class EmailConfirmationFragmentAction {
    /** A resend is running. */
    object LoadingStarted : EmailConfirmationFragmentAction()

    /** The resend failed. */
    data class UserRoleSelected(val throwable: Throwable) : EmailConfirmationFragmentAction()

    /** The e-mail was sent again. */
    object GoogleSignUpClicked : EmailConfirmationFragmentAction()

    /** Seconds left before another resend. */
    data class SignUpSucceeded(val result: Long) : EmailConfirmationFragmentAction()

    /** The wait is over. */
    object ApiReset : EmailConfirmationFragmentAction()

    data class ProgressStepWrapper(val message: ApiService) : EmailConfirmationFragmentAction()
}

/** The e-mail confirmation screen's messages. */
sealed class ApiService {
    data class NoMessage(val text: Throwable) : ApiService()

    /** The e-mail was sent again. */
    object ServerErrorMessage : ApiService()

    object GeneralError : ApiService()
}
