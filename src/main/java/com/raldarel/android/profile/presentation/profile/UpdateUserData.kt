/*
 * Sends every field of a UserDataUpdate to the account settings interactor in one suspending
 * updateAccountSettings call.
 */
package com.raldarel.android.profile.presentation.profile

import userdata.UserDataUpdate

internal suspend fun ProfileViewModelImpl.updateUserData(userData: UserDataUpdate) {
    // Any exception from the interactor propagates to the caller, where flatMapUserDataUpdates
    // routes it to handleUpdateError.
    accountSettingsInteractor.updateAccountSettings(
        id = userData.id,
        firstName = userData.firstName,
        lastName = userData.lastName,
        isPhoneSearchable = userData.isPhoneSearchable,
        isMale = userData.isMale,
        birthDate = userData.birthDate,
        phoneNumber = userData.phoneNumber,
    )
}
