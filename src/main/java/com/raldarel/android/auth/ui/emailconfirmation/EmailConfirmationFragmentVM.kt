/*
 * Drives the e-mail confirmation screen from taps on resend. Taps go through a one-slot buffer,
 * and ResendClicksStartHandler runs when collection starts. withIndex numbers each value before
 * ResendClicksTransform handles it, and a new tap cancels the previous run. Errors go to
 * StateCatchHandler; StateReducer reduces the results from a default state in the state package,
 * and they are then mapped to this package's EmailConfirmationFragmentState.
 */
package com.raldarel.android.auth.ui.emailconfirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import authinteractor.AuthInteractor
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import common.EmailConfirmationFragmentArgs
import common.StateHolder
import errors.ErrorReporter
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.withIndex
import navigation.AccountSettingsEvent

/**
 * The e-mail confirmation screen: the e-mail went to [resendKey]; it can be sent again once the
 * wait after the last sending is over. The link in it is confirmed by the main screen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class EmailConfirmationFragmentVM @Inject constructor(
    handle: SavedStateHandle,
    val resendSource: AuthInteractor,
) : BaseViewModel() {

    /**
     * Read once from the navigation arguments when the view model is built.
     */
    val resendKey: String = EmailConfirmationFragmentArgs.fromSavedStateHandle(handle).email

    val crashLogger: ErrorReporter get() = reporter

    private val resendTaps = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val reducer = StateReducer(this)

    /**
     * withIndex sits after onStart, so anything the start handler emits is numbered too, and taps
     * then start from the next index.
     */
    val viewState = StateHolder(
        resendTaps.onStart { ResendClicksStartHandler()(this) }
            .withIndex()
            .transformLatest { ResendClicksTransform(this@EmailConfirmationFragmentVM)(this, it) }
            .catch { StateCatchHandler(this@EmailConfirmationFragmentVM)(this, it) }
            .scan(state.EmailConfirmationFragmentState(), reducer::invoke)
            .map(::EmailConfirmationFragmentState),
        viewModelScope,
        EmailConfirmationFragmentState(state.EmailConfirmationFragmentState()),
    )

    fun onResendTap() {
        resendTaps.tryEmit(Unit)
    }

    /** Leaves the sign-up for the home screen. */
    fun onCloseClick() = AccountSettingsEvent.send(AccountSettingsEvent.OpenPage(HOME_PAGE, popToRoot = true))

    private companion object {
        const val HOME_PAGE = 0
    }
}
