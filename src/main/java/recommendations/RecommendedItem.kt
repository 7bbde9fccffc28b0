package recommendations

/** A recommended product as the lists show it: [id] is the variant put into the cart. */
data class RecommendedItem(val id: Long, val productId: Long, val name: String)
