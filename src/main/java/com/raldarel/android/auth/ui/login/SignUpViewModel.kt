/*
 * Keeps the typed e-mail and password in their own flows, and the screen state in one LoginUiState
 * flow that LogInStateReducer rewrites for every action. Edits and the Google and forgot-password
 * clicks reduce one action straight away. The log-ins instead launch a flow and reduce its emitted
 * actions in order, handing any thrown error to LogInStateErrorHandler. stateStore shows the
 * reduced state as LogInFragmentState.
 */
package com.raldarel.android.auth.ui.login

import androidx.lifecycle.viewModelScope
import authinteractor.AuthInteractor
import authrequest.AuthRequest
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import common.LogInFragmentState
import common.StateHolder
import errors.ErrorReporter
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.LoginUiState

/**
 * The log-in page: by e-mail and password, with Google or Facebook, or as a guest. Each log-in
 * runs its flow into LogInStateReducer; the page sees the reduced state as LogInFragmentState.
 */
class SignUpViewModel @Inject constructor(val repository: AuthInteractor) : BaseViewModel() {

    private val email = MutableStateFlow<String?>(null)

    private val password = MutableStateFlow<String?>(null)

    private val uiState = MutableStateFlow(LoginUiState())

    /**
     * The holder starts from the current uiState value, so it has a state before the mapped flow
     * first emits.
     */
    val stateStore = StateHolder(uiState.map(::LogInFragmentState), viewModelScope, LogInFragmentState(uiState.value))

    fun crashReporter(): ErrorReporter = reporter

    fun onEmailChange(value: String) {
        email.value = value
        // Both field edits reduce the same TermsToggled action; the typed value itself lives only
        // in the field's flow.
        reduce(ComparisonHeaderGroupDelegateAdapter.TermsToggled)
    }

    fun onPasswordChange(value: String) {
        password.value = value
        reduce(ComparisonHeaderGroupDelegateAdapter.TermsToggled)
    }

    fun onEmailLogInClick() = launchActions { LogInEmailFlow(email, password, this@SignUpViewModel).collectInto(this) }

    fun onGuestLogInClick() = launchActions { LogInGoogleFlow(this@SignUpViewModel).collectInto(this) }

    /**
     * No coroutine is launched here: the click only reduces an action that carries the
     * ShowGoogleAccountPicker event.
     */
    fun onGoogleLogInClick() =
        reduce(ComparisonHeaderGroupDelegateAdapter.InputErrorCleared(AccountSettingsEvent.ShowGoogleAccountPicker))

    fun onGoogleAccountPick(result: Result<String>) =
        launchActions { LogInSignUpFlow(this@SignUpViewModel).collectInto(this, result) }

    fun onFacebookAccountPick(result: Result<AuthRequest>) =
        launchActions { LogInLoadingFlow(this@SignUpViewModel).collectInto(this, result) }

    fun onForgotPasswordClick() =
        reduce(ComparisonHeaderGroupDelegateAdapter.InputErrorCleared(AccountSettingsEvent.OpenForgotPassword))

    /**
     * Each call starts its own coroutine in viewModelScope, which ends when the view model is
     * cleared. catch sits before collect, so the handler can still emit actions into the same
     * collector and have them reduced.
     */
    private fun launchActions(actions: suspend FlowCollector<ComparisonHeaderGroupDelegateAdapter>.() -> Unit) {
        viewModelScope.launch {
            flow(actions)
                .catch { LogInStateErrorHandler(this@SignUpViewModel).handle(this, it) }
                .collect { reduce(it) }
        }
    }

    /**
     * update compares and sets in a loop, so the reducer may run again on a newer state if another
     * coroutine changed it in the meantime.
     */
    private fun reduce(action: ComparisonHeaderGroupDelegateAdapter) = uiState.update { LogInStateReducer.reduce(it, action) }
}
