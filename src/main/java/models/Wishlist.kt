package models

/** One of the user's wishlists as its row shows it. */
data class Wishlist(
    val itemCount: Int,
    val id: Long,
    val name: String,
    val description: String?,
    val imageUrl: String?,
)
