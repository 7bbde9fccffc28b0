/*
 * show builds the snackbar parameters, wraps them in an Event and pushes them into a shared flow
 * for collectors to read.
 */
package snackbar

import alert.SenukaiSnackbar
import com.raldarel.android.core.utils.Event
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Messages that any screen posts and MainActivity shows as snackbars, each once. */
@Singleton
class SnackBarManager @Inject constructor() {

    /**
     * With no replay, a message posted while nothing collects is dropped. With a slow collector,
     * up to eight wait in the buffer; past that, tryEmit returns false and the message is lost.
     */
    private val _snackBars = MutableSharedFlow<Event<SenukaiSnackbar.Params>>(extraBufferCapacity = 8)

    val snackBars: SharedFlow<Event<SenukaiSnackbar.Params>> = _snackBars

    fun show(message: String, alertType: SenukaiAlertType, isClosable: Boolean) {
        val params = SenukaiSnackbar.Params().apply {
            text = message
            this.alertType = alertType
            this.isClosable = isClosable
            hasIcon = true
        }
        _snackBars.tryEmit(Event(params))
    }
}
