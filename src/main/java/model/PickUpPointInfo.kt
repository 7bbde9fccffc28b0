package model

import java.math.BigDecimal

/** What the pick-up point info sheet shows of a point. */
data class PickUpPointInfo(
    val title: String,
    val name: String,
    val address: String,
    val workingHours: String,
    val price: BigDecimal,
    val imageUrl: String? = null,
) {
    val deliveryPrice: BigDecimal get() = price
}
