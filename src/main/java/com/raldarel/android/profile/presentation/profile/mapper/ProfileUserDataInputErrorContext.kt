package com.raldarel.android.profile.presentation.profile.mapper

import com.raldarel.android.core.data.network.error.FromServerErrors
import com.raldarel.android.core.data.network.error.ServerError

/** The user data screen's fields, by the name the shop gives a refused field. */
enum class ProfileUserDataInputErrorContext(val field: String) {
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    PERSONAL_CODE("personal_code"),
    PHONE_NUMBER("phone_number"),
    BIRTH_DATE("birth_date"),
    GENDER("gender");

    companion object {
        /** The shop's messages for the screen's fields; empty when it named none of them. */
        fun map(errors: FromServerErrors): Map<ProfileUserDataInputErrorContext, List<String>> =
            errors.errors.filterIsInstance<ServerError>()
                .mapNotNull { error -> entries.find { it.field == error.context }?.let { it to error.message } }
                .groupBy({ it.first }, { it.second })
    }
}
