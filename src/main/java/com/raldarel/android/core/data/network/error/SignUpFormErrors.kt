/*
 * Holds per-field sign-up errors; every field defaults to null, meaning no error for that field,
 * and personalCode is a plain String.
 */
package com.raldarel.android.core.data.network.error

import com.raldarel.android.core.ui.model.StringResource

data class SignUpFormErrors(
    val email: StringResource? = null,
    val firstName: StringResource? = null,
    val lastName: StringResource? = null,
    val password: StringResource? = null,
    val physicalCardNumber: StringResource? = null,
    val personalCode: String? = null
) {
    /**
     * Names six form inputs, as many as the error fields above.
     */
    enum class InputError {
        CARD_NUMBER,
        FIRST_NAME,
        LAST_NAME,
        EMAIL,
        PASSWORD,
        PERSONAL_CODE
    }
}
