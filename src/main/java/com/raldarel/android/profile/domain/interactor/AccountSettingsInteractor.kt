package com.raldarel.android.profile.domain.interactor

import com.raldarel.android.core.data.network.error.fromServer
import com.raldarel.android.profile.data.UserSettingsApi
import java.time.LocalDate
import javax.inject.Inject

/** Saves the signed-in user's account fields at the shop; a refused field comes back as FromServerErrors. */
class AccountSettingsInteractor @Inject constructor(private val userSettingsApi: UserSettingsApi) {

    /** [id] is the account's; the shop keeps no phone search flag, so [isPhoneSearchable] is not sent. */
    suspend fun updateAccountSettings(
        id: Long,
        firstName: String,
        lastName: String,
        isPhoneSearchable: Boolean?,
        isMale: Boolean?,
        birthDate: LocalDate?,
        phoneNumber: String?,
    ) {
        val fields = mutableMapOf("first_name" to firstName, "last_name" to lastName)
        isMale?.let { fields["profile[gender]"] = if (it) "male" else "female" }
        birthDate?.let { fields["profile[birth_date]"] = it.toString() }
        phoneNumber?.let { fields["phone_number"] = it }
        fromServer { userSettingsApi.updateUser(fields) }
    }
}
