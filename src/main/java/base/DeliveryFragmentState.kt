package base

import com.raldarel.android.checkout.delivery.ui.options.DeliveryEvent
import events.ConsumableEvent

/** What the delivery screen shows: its option rows, an error line, the loading bar and a one-shot event. */
data class DeliveryFragmentState(
    val items: List<Any?> = emptyList(),
    val generalError: String? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val event: ConsumableEvent<DeliveryEvent>? = null,
)
