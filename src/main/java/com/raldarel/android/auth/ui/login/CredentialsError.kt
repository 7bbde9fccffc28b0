/*
 * Lists the two credential problems the login screen can report.
 */
package com.raldarel.android.auth.ui.login

enum class CredentialsError {
    WRONG_EMAIL_FORMAT,
    INVALID_EMAIL_OR_PASSWORD
}
