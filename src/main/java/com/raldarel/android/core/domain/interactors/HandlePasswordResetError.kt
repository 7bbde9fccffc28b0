/*
 * Passes a reset error to the service's error handler, then emits it as a Failure result.
 */
package com.raldarel.android.core.domain.interactors

import com.raldarel.android.core.ui.forgotpassword.ResetPasswordResult
import kotlinx.coroutines.flow.FlowCollector
import passwordreset.PasswordResetServices

internal suspend fun FlowCollector<ResetPasswordResult>.handlePasswordResetError(
    api: PasswordResetServices,
    error: Throwable
) {
    api.errorHandler.handle(error)
    // Runs only after handle returns normally.
    emit(ResetPasswordResult.Failure(error))
}
