package cart

import java.math.BigDecimal

/** How many of the selected variant may be put into the cart, the amount chosen, and its price. */
data class QuantityLimits(
    val current: Long,
    val min: Long,
    val max: Long,
    val step: Long,
    val currency: String?,
    val amount: BigDecimal?,
    val activeDiscount: BigDecimal?,
    val variantId: Long?,
)
