package com.raldarel.android.profile.presentation.deleteaccount

/** What happens on the delete-account screen; the reducer folds each into the screen's state. */
sealed class DeleteAccountEvent {
    data object EmailChanged : DeleteAccountEvent()
    data object DeleteAccountConfirmed : DeleteAccountEvent()
    data object Success : DeleteAccountEvent()
    data class Failed(val cause: Throwable) : DeleteAccountEvent()
    internal data class CredentialsFailed(val error: CredentialsError) : DeleteAccountEvent()
    data object Dismiss : DeleteAccountEvent()

    /** The screen's one-shot effects, as DeleteAccountFragment renders them. */
    data object AccountDeleted : DeleteAccountAction()
    data class ShowError(val message: String?) : DeleteAccountAction()
    data object FocusEmail : DeleteAccountAction()
}

sealed class DeleteAccountAction
