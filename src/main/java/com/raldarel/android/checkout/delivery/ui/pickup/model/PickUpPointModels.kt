package com.raldarel.android.checkout.delivery.ui.pickup.model

import java.math.BigDecimal

/** A grey row that stands for a pick-up point while the points load. */
data object PointPlaceholderModel

/** A pick-up point row: its name, address and the delivery price to it; marked when the checkout has it. */
data class PointItem(
    val id: Long,
    val name: String,
    val address: String,
    val deliveryPrice: BigDecimal,
    val isSelected: Boolean,
)

/** A filter of the pick-up point list: all the points, or those of one city. */
sealed class PointFilterItem {
    abstract val isSelected: Boolean

    data class All(override val isSelected: Boolean) : PointFilterItem()

    data class City(val name: String, override val isSelected: Boolean) : PointFilterItem()
}
