/*
 * Turns loading off in the view model, then hands the error to handleError.
 */
package com.raldarel.android.profile.presentation.accountsettings

internal class AccountSettingsItemErrorHandler(
    private val viewModel: AccountSettingsViewModel
) {
    suspend operator fun invoke(error: Throwable) = viewModel.run {
        loadingState.value = false
        handleError(error, null)
    }
}
