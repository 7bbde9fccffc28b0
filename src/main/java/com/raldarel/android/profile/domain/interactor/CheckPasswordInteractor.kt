package com.raldarel.android.profile.domain.interactor

import com.raldarel.android.profile.data.UserSettingsApi
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The password check before a password change: the shop confirms the user's current password,
 * which is kept for the change that follows on the next screen.
 */
@Singleton
class CheckPasswordInteractor @Inject constructor(private val api: UserSettingsApi) {

    var checkedPassword: String? = null
        private set

    suspend operator fun invoke(password: String) {
        api.checkPassword(password)
        checkedPassword = password
    }
}
