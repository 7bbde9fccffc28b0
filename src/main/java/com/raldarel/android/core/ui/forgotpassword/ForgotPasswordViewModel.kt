package com.raldarel.android.core.ui.forgotpassword

import androidx.lifecycle.viewModelScope
import base.ForgotPasswordFragmentState
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.interactors.initiatePasswordResetFlatMapLatest
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import passwordreset.PasswordResetApi
import passwordreset.PasswordResetServices

/** The forgot-password screen: checks the e-mail and asks the shop to send a reset link to it. */
@OptIn(ExperimentalCoroutinesApi::class)
class ForgotPasswordViewModel @Inject constructor(api: PasswordResetApi) : BaseViewModel() {

    private val services = PasswordResetServices(api, ErrorHandler { reporter.report(it) })

    private val email = MutableStateFlow<String?>(null)

    private val intents = MutableSharedFlow<ForgotPasswordIntent>(extraBufferCapacity = 1)

    private val mutableState = MutableStateFlow(ForgotPasswordFragmentState())

    val state: StateFlow<ForgotPasswordFragmentState> = mutableState

    init {
        viewModelScope.launch {
            intents.flatMapLatest { initiatePasswordResetFlatMapLatest(email, services) }
                .collect { result -> mutableState.update { reduce(it, result) } }
        }
    }

    private fun reduce(state: ForgotPasswordFragmentState, result: ResetPasswordResult) =
        when (result) {
            ResetPasswordResult.Loading -> state.copy(isLoading = true, hasEmailError = false)
            is ResetPasswordResult.InvalidEmail -> state.copy(isLoading = false, hasEmailError = true)
            ResetPasswordResult.Sent -> state.copy(isLoading = false, event = ConsumableEvent(ForgotPasswordEvent.Success))
            is ResetPasswordResult.Failure ->
                state.copy(isLoading = false, event = ConsumableEvent(ForgotPasswordEvent.Error(result.error.message)))
        }

    /** An edited e-mail drops the format error shown for the one before. */
    fun onEmailChange(value: String) {
        email.value = value
        mutableState.update { it.copy(hasEmailError = false) }
    }

    fun sendEvent(intent: ForgotPasswordIntent) {
        intents.tryEmit(intent)
    }
}
