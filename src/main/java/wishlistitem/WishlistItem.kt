package wishlistitem

/** One of the user's wishlists in the wishlists sheet: [rating] is how many products it holds. */
data class WishlistItem(
    val rating: Int,
    val id: Long,
    val name: String,
    val image: String?,
    val inWishlist: Boolean,
)
