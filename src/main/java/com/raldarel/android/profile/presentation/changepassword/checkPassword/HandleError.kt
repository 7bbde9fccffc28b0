/*
 * Converts an exception from a password check into a result. Server errors mean the password did
 * not match, and any other exception is reported and surfaced as Failure.
 */
package com.raldarel.android.profile.presentation.changepassword.checkPassword

import com.raldarel.android.core.data.network.error.FromServerErrors
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CheckPasswordResult>.handleError(
    cause: Throwable,
    viewModel: ConfirmPasswordViewModel
) {
    if (cause is FromServerErrors) {
        emit(CheckPasswordResult.Error(CredentialsError.PASSWORD_DOES_NOT_MATCH))
    } else {
        viewModel.errorReporter.report(cause)
        emit(CheckPasswordResult.Failure(throwable = cause))
    }
}
