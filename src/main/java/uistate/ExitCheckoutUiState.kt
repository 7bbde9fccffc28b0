package uistate

import com.raldarel.android.checkout.common.ui.exit.ExitCheckoutAction
import events.ConsumableEvent

/** The exit sheet's state: the last step it led to. */
data class ExitCheckoutUiState(val event: ConsumableEvent<ExitCheckoutAction>? = null)
