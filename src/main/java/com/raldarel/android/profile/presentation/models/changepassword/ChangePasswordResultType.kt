/*
 * The two outcomes a password change can report: success or error.
 */
package com.raldarel.android.profile.presentation.models.changepassword

internal enum class ChangePasswordResultType {
    CHANGE_PASSWORD_SUCCESS, CHANGE_PASSWORD_ERROR
}
