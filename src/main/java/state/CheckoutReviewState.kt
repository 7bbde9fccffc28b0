package state

import com.raldarel.android.checkout.review.ui.ApiService
import events.ConsumableEvent

/** What the checkout review shows: its rows, the progress and a one-shot message. */
data class CheckoutReviewState(
    val items: List<Any?> = emptyList(),
    val isProgressVisible: Boolean = false,
    val isOverlayVisible: Boolean = false,
    val message: ConsumableEvent<ApiService>? = null,
    /** The shop refused the discount code. */
    val isInvalidScoreCode: Boolean = false,
)
