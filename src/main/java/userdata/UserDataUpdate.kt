package userdata

import java.time.LocalDate

/** The account fields the user data screen saves at the shop. */
data class UserDataUpdate(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val isPhoneSearchable: Boolean?,
    val isMale: Boolean?,
    val birthDate: LocalDate?,
    val phoneNumber: String?,
)
