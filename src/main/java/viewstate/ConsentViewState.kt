package viewstate

import com.raldarel.android.onboarding.ui.consents.Key
import events.ConsumableEvent

/** The consent choice's state: the last step it led to. */
data class ConsentViewState(val event: ConsumableEvent<Key>? = null)
