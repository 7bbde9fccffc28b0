package com.raldarel.android.profile.presentation.profile.mapper

/**
 * One constant for each profile input field that can carry an error.
 */
enum class ProfileUserDataInputErrorContext {
    FIRST_NAME,
    LAST_NAME,
    PERSONAL_CODE,
    PHONE_NUMBER,
    BIRTH_DATE,
    GENDER
}
