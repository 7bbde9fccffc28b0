package ordersstate

import com.raldarel.android.profile.presentation.orderslist.OrdersEvent
import events.ConsumableEvent

/** The orders list: the rows loaded so far (with the paging markers), the first load, and a pending effect. */
data class OrdersState(
    val loading: Boolean = true,
    val orders: List<Any> = emptyList(),
    val event: ConsumableEvent<OrdersEvent>? = null,
) {
    val isLoading: Boolean get() = loading
}
