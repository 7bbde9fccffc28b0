package com.raldarel.android.core.domain.interactors

import com.raldarel.android.core.data.network.error.fromServer
import com.raldarel.android.core.ui.forgotpassword.ResetPasswordResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import passwordreset.PasswordResetServices

internal fun sendPasswordResetEmail(
    api: PasswordResetServices,
    emailStr: String
): Flow<ResetPasswordResult> {
    // Cold flow: each collection repeats the request, and Sent follows only a normal return; a refusal carries the
    // shop's message.
    return flow {
        fromServer { api.repository.requestPasswordReset(emailStr) }
        emit(Unit)
    }.map { ResetPasswordResult.Sent }
}
