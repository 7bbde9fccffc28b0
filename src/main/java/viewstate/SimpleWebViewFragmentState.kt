package viewstate

import events.ConsumableEvent

/** The simple web view's state: the one-shot event to act on (load the page, or offer a retry). */
data class SimpleWebViewFragmentState(
    val event: ConsumableEvent<Any?>? = null,
)
