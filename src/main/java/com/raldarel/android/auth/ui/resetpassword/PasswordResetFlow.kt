/*
 * Checks a new password against its confirmation, then either emits an error intent or runs the
 * reset request, turning its outcome into Loading, Success or Failure intents for the collector.
 */
package com.raldarel.android.auth.ui.resetpassword

import validation.PasswordValidator
import com.raldarel.android.core.utils.latest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<ResetPasswordIntent>.passwordReset(
    passwordFlow: Flow<String?>,
    confirmPasswordFlow: Flow<String?>,
    viewModel: ResetPasswordDeps,
    token: String,
) {
    // Both values are read before any check, and a null in either ends the call with no intent
    // emitted.
    val password = passwordFlow.latest()
    val confirmPassword = confirmPasswordFlow.latest()
    emitAll(
        when {
            password == null || confirmPassword == null -> emptyFlow()
            // Validity is tested before matching, so an invalid password reports INVALID_PASSWORD
            // even when the two entries also differ.
            !PasswordValidator.isValidPassword(password) ->
                flowOf(ResetPasswordIntent.InvalidCredentials(CredentialsError.INVALID_PASSWORD))
            password != confirmPassword ->
                flowOf(ResetPasswordIntent.InvalidCredentials(CredentialsError.PASSWORD_DOES_NOT_MATCH))
            else -> viewModel.passwordResetRepository.passwordReset(password, confirmPassword, token)
                // the shop took the new password
                .map { ResetPasswordIntent.Success }
                .onStart { emit(ResetPasswordIntent.Loading) }
                .catch { error ->
                    viewModel.errorTracker.record(error)
                    emit(ResetPasswordIntent.Failure(error))
                }
        },
    )
}
