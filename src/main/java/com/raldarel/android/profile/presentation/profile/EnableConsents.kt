/*
 * Turns consents on through the account settings interactor, suspending until the call returns.
 */
package com.raldarel.android.profile.presentation.profile

internal suspend fun ProfileViewModelImpl.enableConsents() =
    accountSettingsInteractor.setConsentsEnabled(true)
