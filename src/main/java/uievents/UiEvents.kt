package uievents

import alerts.AlertManager
import alerts.SenukaiAlert
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.senukai.R
import events.ConsumableEvent
import javax.inject.Inject

/** A message a screen leaves for the main screen as it closes. */
sealed class AccountSettingsEvent {
    /** A short note; [code] 3 tells that goods left the cart. */
    data class Toast(val code: Int, val cancelable: Boolean) : AccountSettingsEvent()
}

/** Hands the screens' messages to the main screen, which shows each as a snackbar. */
class UiEvents @Inject constructor(private val alertManager: AlertManager) {
    fun send(event: AccountSettingsEvent) {
        when (event) {
            is AccountSettingsEvent.Toast -> alertManager.alertEvents.trySend(
                ConsumableEvent(SenukaiAlert.Builder().apply {
                    messageId = if (event.code == ITEM_REMOVED) R.string.cart_item_removed else R.string.checkout_done
                    type = SenukaiAlertType.SUCCESS
                    cancelable = event.cancelable
                }),
            )
        }
    }

    private companion object {
        const val ITEM_REMOVED = 3
    }
}
