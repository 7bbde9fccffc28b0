/*
 * Holds what the pick-up point search screen renders: the filter and point rows, loading marks and
 * a one-shot event that PickUpPointViewModel sets through ConsumableEvent.
 */
package com.raldarel.android.checkout.delivery.ui.pickup

import events.ConsumableEvent
import java.math.BigDecimal

/** The pick-up point search as PickUpPointFragment renders it. */
data class PickUpPointFragmentState(
    val filters: List<Any> = emptyList(),
    val points: List<Any> = emptyList(),
    val isLoadingFilters: Boolean = false,
    val isLoadingPoints: Boolean = false,
    val isSearching: Boolean = false,
    val event: ConsumableEvent<PickUpPointEvent>? = null,
)

sealed class PickUpPointEvent {
    data object Dismiss : PickUpPointEvent()
    /**
     * Carries the tapped row's point id and its delivery price, both taken from the PointItem, for
     * the point's info sheet.
     */
    data class Navigate(val pickUpPointId: Long, val deliveryPrice: BigDecimal) : PickUpPointEvent()
    data class ServerError(val message: String?) : PickUpPointEvent()
    data class Error(val message: String?) : PickUpPointEvent()
}
