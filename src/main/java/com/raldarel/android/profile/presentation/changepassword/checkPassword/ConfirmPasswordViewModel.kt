/*
 * Keeps the confirm-password screen's state as a running fold of two event streams, text edits and
 * continue clicks. Each stream is turned into results, merged in arrival order and passed with the
 * previous state to the reducer, starting from a default ConfirmPasswordState.
 */
package com.raldarel.android.profile.presentation.changepassword.checkPassword

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.profile.domain.interactor.CheckPasswordInteractor
import errors.ErrorReporter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import state.ConfirmPasswordState

/** The current password, checked at the shop before a new one is chosen. */
class ConfirmPasswordViewModel @Inject constructor(
    val checkPasswordInteractor: CheckPasswordInteractor,
    @get:JvmName("checkErrorReporter") val errorReporter: ErrorReporter,
) : BaseViewModel() {

    val password = MutableStateFlow("")

    /**
     * With one spare buffer slot tryEmit returns at once; an edit sent while the slot is still
     * full is dropped.
     */
    private val edits = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private val continueClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Declared after edits and continueClicks because properties initialise in order and merge
     * reads both; Eagerly starts collecting at construction.
     */
    val state: StateFlow<ConfirmPasswordState> =
        merge(edits.mapToPasswordChanged(), continueClicks.checkPasswordResults(this))
            .scan(ConfirmPasswordState()) { state, result -> ConfirmPasswordViewModelStateReducer(this, state, result) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ConfirmPasswordState())

    fun onPasswordChange(text: String) {
        password.value = text
        edits.tryEmit(text)
    }

    fun onContinueClick() {
        continueClicks.tryEmit(Unit)
    }
}
