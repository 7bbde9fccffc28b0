package wishlist

/** One product line of the user's wishlist; the bottom bar counts their quantities. */
data class WishlistItem(
    val quantity: Int,
)
