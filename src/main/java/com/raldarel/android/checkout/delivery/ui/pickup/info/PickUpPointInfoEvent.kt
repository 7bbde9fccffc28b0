package com.raldarel.android.checkout.delivery.ui.pickup.info

/** The pick-up point info sheet's one-shot events, as PickUpPointInfoStateCollector renders them. */
sealed class PickUpPointInfoEvent {
    /** The point is the checkout's now. */
    open class Confirmed : PickUpPointInfoEvent()

    /** The confirmation as the reducer sends it. */
    data object ServerErrorMessage : Confirmed()

    /** Something failed; a retry fetches the checkout again when [isRetryable]. */
    open class Error(val message: String?, val isRetryable: Boolean) : PickUpPointInfoEvent()

    /** A failure as the reducer sends it: a final one (the point is gone from the checkout) offers no retry. */
    class NoMessage(val error: Throwable, isFinal: Boolean) : Error(error.message, !isFinal)

    data object Close : PickUpPointInfoEvent()
}
