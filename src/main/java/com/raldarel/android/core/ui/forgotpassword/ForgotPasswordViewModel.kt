/*
 * Drives the forgot-password screen as a loop from intents to state. Each ResetPassword intent
 * starts a reset request that is built from the email flow and the reset services. Every step that
 * request yields passes through the reducer into the shown state. E-mail edits go straight into
 * the email flow and also through the same reducer.
 */
package com.raldarel.android.core.ui.forgotpassword

import androidx.lifecycle.viewModelScope
import base.ForgotPasswordFragmentState
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.interactors.initiatePasswordResetFlatMapLatest
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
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

    /**
     * Errors that the reset services hand to this handler are reported through the view model's
     * reporter.
     */
    private val services = PasswordResetServices(api, ErrorHandler { reporter.report(it) })

    private val email = MutableStateFlow<String?>(null)

    /**
     * tryEmit never suspends, and one intent can wait here while the collector is busy.
     */
    private val intents = MutableSharedFlow<ForgotPasswordIntent>(extraBufferCapacity = 1)

    private val mutableState = MutableStateFlow(ForgotPasswordFragmentState())

    val state: StateFlow<ForgotPasswordFragmentState> = mutableState

    /** Folds each step into the shown state. */
    private val reducer = FlowCollector<ResetPasswordResult> { result -> mutableState.update { reduceForgotPasswordState(it, result) } }

    init {
        viewModelScope.launch {
            // flatMapLatest cancels a request that is still running when another intent arrives,
            // so a second tap restarts the reset.
            intents.flatMapLatest { initiatePasswordResetFlatMapLatest(email, services) }.collect(reducer)
        }
    }

    /** An edited e-mail drops the format error shown for the one before. */
    fun onEmailChange(value: String) {
        email.value = value
        // The email value is already set when this launch runs, so a reset started afterwards sees
        // the edit.
        viewModelScope.launch { ResetEventCollector(reducer).emit(value) }
    }

    fun sendEvent(intent: ForgotPasswordIntent) {
        intents.tryEmit(intent)
    }
}
