/*
 * Resets consents by having the view model's consents interactor update them to false.
 */
package com.raldarel.android.profile.presentation.accountsettings

private class ConsentsResetAction(
    private val viewModel: AccountSettingsViewModel
) {
    suspend operator fun invoke() {
        viewModel.run {
            consentsInteractor.updateConsents(false)
        }
    }
}
