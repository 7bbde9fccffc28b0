/*
 * On a logout failure, turns the view model's loading flag off, then calls handleError with null.
 */
package com.raldarel.android.profile.presentation.accountsettings

internal class LogoutErrorHandler(
    private val viewModel: AccountSettingsViewModel
) {
    suspend operator fun invoke(error: Throwable) = viewModel.run {
        loadingState.value = false
        handleError(error, null)
    }
}
