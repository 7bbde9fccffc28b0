/*
 * Enumerates the credential errors the delete-account screen can show; email mismatch is the only
 * one.
 */
package com.raldarel.android.profile.presentation.deleteaccount

internal enum class CredentialsError {
    EMAIL_DOES_NOT_MATCH
}
