/*
 * Error handler that clears the loading flag, then passes the error to handleError with a null
 * second argument.
 */
package com.raldarel.android.profile.presentation.changepassword.newPassword

internal class PasswordUpdatedCatch(private val viewModel: ChangePasswordViewModel) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.loading.value = false
        viewModel.handleError(error, null)
    }
}
