package com.raldarel.android.senukai.ui.update

import events.ConsumableEvent

/** The update-OS sheet's state: the one-shot action it is to carry out, if any. */
data class UpdateOSBottomSheetState(
    val action: ConsumableEvent<UpdateOSAction>? = null,
)

sealed class UpdateOSAction {
    object Dismiss : UpdateOSAction()
    object OpenSystemSettings : UpdateOSAction()
    data class ShowError(val cause: Throwable) : UpdateOSAction() {
        val message: String? get() = cause.message
    }
}

sealed class UpdateOSEvent {
    data class StateChanged(val state: UpdateOSAction) : UpdateOSEvent()
}
