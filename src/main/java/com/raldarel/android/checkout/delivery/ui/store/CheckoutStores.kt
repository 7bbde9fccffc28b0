package com.raldarel.android.checkout.delivery.ui.store

import com.raldarel.android.core.domain.models.checkout.CheckoutItem

/** A store where the checkout's goods may be collected, as the store search filters and sorts it. */
data class CheckoutStoreItem(
    val id: Long,
    val line1: String,
    val line2: String,
    val details: Details,
    val distance: Double?,
    val info: String?,
    val resellerId: String?,
    val latitude: Double?,
    val longitude: Double?,
) {
    /** What the store offers: its opening hours. */
    data class Details(val deliveryOptions: List<String>)
}

/** The stores among the checkout's pick-up points. */
internal val CheckoutItem.stores: List<CheckoutStoreItem>
    get() = checkoutPickupPointItems.mapNotNull { point ->
        point.storeId?.let {
            CheckoutStoreItem(it, point.name, "${point.street}, ${point.city}", CheckoutStoreItem.Details(point.schedule.days),
                null, null, point.provider, point.latitude, point.longitude)
        }
    }
