package cart

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The cart as the shop API answers it.
 */
data class CartResponse(
    val id: Long,
    val items: List<CartResponseItem>,
    val count: Int,
    @SerializedName("total_price") val totalPrice: BigDecimal,
    @SerializedName("loyalty_redeemed") val loyaltyRedeemed: BigDecimal,
)

/** One line of the cart; [product] is the variant in it. */
data class CartResponseItem(
    val id: Long,
    @SerializedName("item_id") val itemId: Long,
    val quantity: Long,
    val price: BigDecimal,
    val services: List<Long>,
    val product: CartProduct?,
)

data class CartProduct(
    val id: Long,
    @SerializedName("product_id") val productId: Long,
    val name: String,
)
