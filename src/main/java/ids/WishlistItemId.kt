package ids

/** The id of one of the user's wishlists, as the favourite toggle puts a product into it. */
data class WishlistItemId(val value: Long)
