package navigation

import events.ConsumableEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide navigation that a screen asks of the main screen, which owns the bottom tabs and the
 * global destinations. Screens send through [send]; the main screen collects [events].
 */
sealed class AccountSettingsEvent {
    data object NavigateToComparison : AccountSettingsEvent()

    data class Error(val title: String?, val text: String?) : AccountSettingsEvent()

    companion object {
        private val bus = MutableSharedFlow<ConsumableEvent<AccountSettingsEvent>>(extraBufferCapacity = 8)

        val events = bus.asSharedFlow()

        fun send(event: AccountSettingsEvent) {
            bus.tryEmit(ConsumableEvent(event))
        }
    }
}
