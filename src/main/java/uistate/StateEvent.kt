package uistate

import com.raldarel.android.onboarding.ui.consents.personalize.Message
import events.ConsumableEvent

/** The personalize screen's state: the last step it led to. */
data class StateEvent(val event: ConsumableEvent<Message>? = null)
