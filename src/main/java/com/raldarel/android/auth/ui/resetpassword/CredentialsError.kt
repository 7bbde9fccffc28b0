/*
 * Lists the two password problems the reset screen can report.
 */
package com.raldarel.android.auth.ui.resetpassword

enum class CredentialsError {
    INVALID_PASSWORD,
    PASSWORD_DOES_NOT_MATCH
}
