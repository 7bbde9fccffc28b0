package amounts

/** A new amount of a recommended product that is in the cart: [id] its variant, [productId] the cart line's product. */
data class RecommendedItemAmountChange(val id: Long, val productId: Long, val amount: Long)
