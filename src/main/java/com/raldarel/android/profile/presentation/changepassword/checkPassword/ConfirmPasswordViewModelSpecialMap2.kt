/*
 * Maps every Unit trigger to one navigate message result.
 */
package com.raldarel.android.profile.presentation.changepassword.checkPassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Unit>.mapToNavigateMessage(): Flow<CheckPasswordResult> =
    map { CheckPasswordResult.Message(PasswordMessage.Navigate) }
