package alerts

import events.ConsumableEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel

/** Alerts posted by view models; the main view model shows each once, as a snackbar. */
@Singleton
class AlertManager @Inject constructor() {
    val alertEvents = Channel<ConsumableEvent<SenukaiAlert.Builder>>(Channel.BUFFERED)
}
