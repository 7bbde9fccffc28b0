/*
 * Error causes carried by CheckPasswordResult.Error: failed local validation, or a server
 * rejection.
 */
package com.raldarel.android.profile.presentation.changepassword.checkPassword

enum class CredentialsError {
    INVALID_PASSWORD,
    PASSWORD_DOES_NOT_MATCH
}
