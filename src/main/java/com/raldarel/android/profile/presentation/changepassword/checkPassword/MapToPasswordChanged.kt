/*
 * Maps each new password string to PasswordChanged and discards the text itself, so that edits
 * clear errors.
 */
package com.raldarel.android.profile.presentation.changepassword.checkPassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<String>.mapToPasswordChanged(): Flow<CheckPasswordResult> =
    map { CheckPasswordResult.PasswordChanged }
