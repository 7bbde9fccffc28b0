/*
 * Reads the reset token once, at construction, and keeps the new password and its confirmation in
 * their own flows. It folds each ResetPasswordIntent into one ResetPasswordState, which the screen
 * reads through the read-only state. Edits reduce Idle. The reset click hands passwordReset both
 * fields, this view model and the token, together with a collector that reduces each intent it
 * emits.
 */
package com.raldarel.android.auth.ui.resetpassword

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import authinteractor.AuthInteractor
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import errors.ErrorReporter
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.raldarel.android.state.ResetPasswordState

/** Sets a new password with the token of the reset link that opened the screen. */
class ResetPasswordViewModel @Inject constructor(
    handle: SavedStateHandle,
    val passwordResetRepository: AuthInteractor,
) : BaseViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException here if the saved state has no "token" entry,
     * so the view model cannot be built without one.
     */
    private val token: String = requireNotNull(handle.get<String>(KEY_TOKEN))

    val errorTracker: ErrorReporter get() = reporter

    private val newPassword = MutableStateFlow<String?>(null)

    private val confirmation = MutableStateFlow<String?>(null)

    private val mutableState = MutableStateFlow(ResetPasswordState())

    val state: StateFlow<ResetPasswordFragmentState> = mutableState.asStateFlow()

    fun onNewPasswordChange(value: String) {
        newPassword.value = value
        reduce(ResetPasswordIntent.Idle)
    }

    fun onPasswordConfirmationChange(value: String) {
        confirmation.value = value
        reduce(ResetPasswordIntent.Idle)
    }

    fun onResetClick() {
        viewModelScope.launch {
            FlowCollector<ResetPasswordIntent> { reduce(it) }.passwordReset(newPassword, confirmation, this@ResetPasswordViewModel, token)
        }
    }

    /**
     * The inner reduce(it, intent) takes two arguments, so it resolves to a reduce of state and
     * intent, not to this one-argument member.
     */
    private fun reduce(intent: ResetPasswordIntent) = mutableState.update { reduce(it, intent) }

    private companion object {
        /** The reset link's token, as the main screen hands it on. */
        const val KEY_TOKEN = "token"
    }
}
