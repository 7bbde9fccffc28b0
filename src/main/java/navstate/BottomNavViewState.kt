package navstate

import java.math.BigDecimal

/**
 * What the bottom bar shows: only the tabs, the tabs with the product's add-to-cart bar or with
 * its amount and total, or nothing.
 */
sealed class BottomNavViewState {
    object Hidden : BottomNavViewState()
    object NavigationOnly : BottomNavViewState()
    data class Visible(val info: OrderInfo) : BottomNavViewState()
    data class QuantityLimits(val info: Limits) : BottomNavViewState()

    data class OrderInfo(
        val quantity: Long,
        val minQuantity: Long,
        val maxQuantity: Long,
        val quantityStep: Long,
        val price: BigDecimal?,
        val deposit: BigDecimal? = null,
        val alternativePrice: BigDecimal? = null,
        val alternativeUnit: String? = null,
    )

    data class Limits(
        val amount: Long,
        val enabled: Boolean,
        val price: BigDecimal,
    )
}
