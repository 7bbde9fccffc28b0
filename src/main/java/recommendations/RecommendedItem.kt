package recommendations

/**
 * A recommended product as the lists show it: [id] is the variant put into the cart; [cartItemId]
 * the cart's line of it, when it is in the cart.
 */
data class RecommendedItem(val id: Long, val productId: Long, val name: String, val cartItemId: Long? = null) {
    fun withCartItemId(cartItemId: Long) = copy(cartItemId = cartItemId)
}
