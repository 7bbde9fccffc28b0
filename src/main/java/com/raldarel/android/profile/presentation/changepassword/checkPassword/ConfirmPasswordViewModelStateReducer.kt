/*
 * Folds one CheckPasswordResult into the confirm-password screen state and returns a copied state.
 * The when has no else branch, so it must stay exhaustive over every result case.
 */
package com.raldarel.android.profile.presentation.changepassword.checkPassword

import events.ConsumableEvent
import state.ConfirmPasswordState

internal object ConfirmPasswordViewModelStateReducer {

    operator fun invoke(
        viewModel: ConfirmPasswordViewModel,
        state: ConfirmPasswordState,
        checkPasswordResult: CheckPasswordResult
    ): ConfirmPasswordState {
        return when (checkPasswordResult) {
            is CheckPasswordResult.Error -> {
                state.copy(isLoading = false, error = checkPasswordResult.error, message = ConsumableEvent(PasswordMessage.ComparisonAttributeGroupViewHolder))
            }
            is CheckPasswordResult.Failure -> {
                state.copy(
                    isLoading = false,
                    error = null,
                    message = ConsumableEvent(PasswordMessage.ErrorMessage(checkPasswordResult.throwable))
                )
            }
            is CheckPasswordResult.Message -> state.copy(message = ConsumableEvent(checkPasswordResult.message))
            CheckPasswordResult.Success -> state.copy(isLoading = false, error = null, message = ConsumableEvent(PasswordMessage.ServerErrorMessage))
            // Any earlier message is left in place while loading starts.
            CheckPasswordResult.Loading -> state.copy(isLoading = true, error = null)
            // Editing the password clears the shown error but leaves loading and message
            // untouched.
            CheckPasswordResult.PasswordChanged -> state.copy(error = null)
        }
    }
}
