package com.raldarel.android.core.domain.interactors

import com.raldarel.android.core.ui.forgotpassword.CredentialsError
import com.raldarel.android.core.ui.forgotpassword.ResetPasswordResult
import com.raldarel.android.core.utils.DebounceUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import passwordreset.PasswordResetServices
import validation.PasswordValidator

/**
 * Builds the flow emitted for each reset request: nothing without an e-mail,
 * an error for a malformed e-mail, otherwise the reset call with loading and failure states.
 */
internal fun initiatePasswordResetFlatMapLatest(
    email: StateFlow<String?>,
    api: PasswordResetServices
): Flow<ResetPasswordResult> {
    val emailStr = DebounceUtils.currentValue(email)
    return when {
        // A null value yields an empty flow, so collectors get no result at all, not even Loading.
        emailStr == null -> emptyFlow()
        // A malformed e-mail gives a single InvalidEmail result and the reset service is never
        // called.
        !PasswordValidator.isValidEmail(emailStr) -> {
            flowOf(ResetPasswordResult.InvalidEmail(CredentialsError.WRONG_EMAIL_FORMAT))
        }
        else -> {
            // Loading comes before the request; a thrown error becomes a Failure result instead of
            // ending the flow.
            sendPasswordResetEmail(api, emailStr)
                .onStart { emitResetPasswordLoading() }
                .catch { handlePasswordResetError(api, it) }
        }
    }
}
