/*
 * Checks the password locally and, only if it passes, runs the view model's check interactor,
 * emitting Success once that call returns.
 */
package com.raldarel.android.profile.presentation.changepassword.checkPassword

import validation.PasswordValidator
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CheckPasswordResult>.checkPassword(
    password: String,
    viewModel: ConfirmPasswordViewModel
) {
    // An invalid password stops here, so the interactor is never called for it.
    if (!PasswordValidator.isValidPassword(password)) {
        emit(CheckPasswordResult.Error(CredentialsError.INVALID_PASSWORD))
        return
    }

    // Its return value is ignored; if it throws, Success is skipped and the exception reaches the
    // caller's catch.
    viewModel.checkPasswordInteractor.invoke(password)
    emit(CheckPasswordResult.Success)
}
