package responses

import com.google.gson.annotations.SerializedName

/** One of the user's wishlists as the shop answers it. */
data class WishlistResponse(
    val id: Long,
    val name: String,
    @SerializedName("wishlist_items_count") val itemCount: Int = 0,
    @SerializedName("image_url") val imageUrl: String? = null,
    val description: String? = null,
    @SerializedName("share_url") val shareUrl: String? = null,
)

/** A product in one of the user's wishlists: [id] is the list's item, [variantId] the kept variant. */
data class WishlistProductResponse(
    val id: Long,
    @SerializedName("wishlist_id") val wishlistId: Long,
    @SerializedName("product_id") val productId: Long,
    @SerializedName("variant_id") val variantId: Long,
    val name: String,
    val price: Double,
    @SerializedName("image_url") val imageUrl: String?,
    val sellable: Boolean,
    @SerializedName("share_url") val shareUrl: String,
)

/** A list of the user's wishlists that holds a product. */
data class ProductWishlistResponse(@SerializedName("wishlist_id") val wishlistId: Long?)

/** The shop's answer that lists its entries under "items". */
data class ItemsResponse<T>(val items: List<T> = emptyList())
