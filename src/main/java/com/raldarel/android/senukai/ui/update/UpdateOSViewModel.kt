/*
 * Turns the sheet's button clicks into one-shot actions held in its state. Update clicks become
 * OpenSystemSettings. Do-not-show clicks first turn off showOSUpdate in the user settings and then
 * become Dismiss. Both streams are merged, and any failure is logged and turned into a ShowError
 * action. scan folds each event into a state whose action is wrapped in a ConsumableEvent, so the
 * view runs it once.
 */
package com.raldarel.android.senukai.ui.update

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.domain.usersettings.UserSettings
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import common.StateHolder
import com.raldarel.android.senukai.ui.update.UpdateOSBottomSheetState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import events.ConsumableEvent

class UpdateOSViewModel @Inject constructor(
    private val userSettings: UserSettings,
) : BaseViewModel() {

    /**
     * There is no replay and one buffer slot, so one click is kept while the collector is busy. A
     * second click before that one is taken makes tryEmit return false and is dropped.
     */
    private val doNotShowClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val updateClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun doNotShowBtnClick() {
        doNotShowClicks.tryEmit(Unit)
    }

    fun updateBtnClick() {
        updateClicks.tryEmit(Unit)
    }

    private fun checkOSUpdateClicksFlow(clicks: Flow<Unit>): Flow<UpdateOSEvent> =
        clicks.map {
            UpdateOSEvent.StateChanged(UpdateOSAction.OpenSystemSettings)
        }

    // Remembers the choice in the user settings before the sheet is dismissed
    private fun doNotShowClicksFlow(clicks: Flow<Unit>): Flow<UpdateOSEvent> =
        clicks
            .onEach { userSettings.update { settings -> settings.copy(showOSUpdate = false) } }
            .map { UpdateOSEvent.StateChanged(UpdateOSAction.Dismiss) }

    /**
     * Each event replaces only the action; the rest of the state is copied unchanged.
     */
    private fun reduce(state: UpdateOSBottomSheetState, event: UpdateOSEvent): UpdateOSBottomSheetState = when (event) {
        is UpdateOSEvent.StateChanged -> state.copy(
            action = ConsumableEvent(event.state)
        )
    }

    /**
     * Because catch comes before scan, the error event still goes through reduce. After it, the
     * merged click streams are no longer collected.
     */
    private val _state: Flow<UpdateOSBottomSheetState> =
        merge(checkOSUpdateClicksFlow(updateClicks), doNotShowClicksFlow(doNotShowClicks))
            .catch { cause ->
                this@UpdateOSViewModel.errorLogger().log(cause)
                emit(UpdateOSEvent.StateChanged(UpdateOSAction.ShowError(cause)))
            }
            .scan(UpdateOSBottomSheetState(), ::reduce)

    val state = StateHolder(_state, viewModelScope, UpdateOSBottomSheetState())
}
