package recommendations

import pricing.Money
import java.math.BigDecimal

/**
 * A recommended product as the lists show it: [id] is the variant put into the cart; under a
 * product also its category, price and picture, and [cartItemId] once the cart holds it.
 */
data class RecommendedItem(
    val id: Long,
    val productId: Long,
    val name: String,
    val categoryId: Long = 0,
    val price: Money = Money(BigDecimal.ZERO, "EUR"),
    val imageUrl: String? = null,
    val cartItemId: Long? = null,
) {
    fun withCartItemId(cartItemId: Long): RecommendedItem = copy(cartItemId = cartItemId)
}
