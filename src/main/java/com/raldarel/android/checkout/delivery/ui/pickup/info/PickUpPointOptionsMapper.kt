package com.raldarel.android.checkout.delivery.ui.pickup.info

import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import javax.inject.Inject

/** The titles of the checkout's delivery methods, its chosen one first; null before a method is chosen. */
class PickUpPointOptionsMapper @Inject constructor() {
    fun map(item: CheckoutItem): List<String>? {
        val chosen = item.order?.shippingMethod?.id ?: return null
        return item.shippingMethodItems.sortedBy { it.id != chosen }.map { it.title }
    }
}
