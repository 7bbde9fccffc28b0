package com.raldarel.android.profile.presentation.changepassword.checkPassword

/** What a step of the password check gives; the reducer folds it into the screen's state. */
sealed class CheckPasswordResult {
    data class Error(val error: CredentialsError) : CheckPasswordResult()
    data class Failure(val throwable: Throwable) : CheckPasswordResult()
    data class Message(val message: PasswordMessage) : CheckPasswordResult()
    data object Success : CheckPasswordResult()
    data object Loading : CheckPasswordResult()
    data object PasswordChanged : CheckPasswordResult()
}

/** The screen's one-shot effects. */
sealed class PasswordMessage {
    /** The password is the user's: on to the new password. */
    data object ServerErrorMessage : PasswordMessage()

    /** The change asked of the main screen. */
    data object NoMessage : PasswordMessage()

    /** A refused password: back to its field. */
    data object ComparisonAttributeGroupViewHolder : PasswordMessage()

    data class ErrorMessage(val error: String?) : PasswordMessage() {
        constructor(throwable: Throwable) : this(throwable.message)
    }
}
