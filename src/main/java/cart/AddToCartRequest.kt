package cart

/** A wishlist product's "to the cart": the product, and the list's item that holds it. */
data class AddToCartRequest(val productId: Long, val itemId: Long)
