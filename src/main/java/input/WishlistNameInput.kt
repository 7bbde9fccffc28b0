package input

/** The wishlist name as typed. */
data class WishlistNameInput(val text: String)
