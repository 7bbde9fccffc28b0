package cart

import com.google.gson.annotations.SerializedName
import com.raldarel.android.core.data.network.model.cart.CartState
import java.math.BigDecimal

/**
 * The cart as the shop API answers it: its lines, totals, state, discount codes and, for a member
 * with a loyalty card, what of the card's money the cart may take.
 */
data class CartResponse(
    val id: Long,
    val items: List<CartResponseItem>,
    val count: Int,
    @SerializedName("total_price") val totalPrice: BigDecimal,
    @SerializedName("loyalty_redeemed") val loyaltyRedeemed: BigDecimal,
    val state: CartState,
    @SerializedName("discount_codes") val discountCodes: List<String>,
    val discount: BigDecimal,
    val loyalty: CartLoyalty?,
)

/** One line of the cart; [product] is the variant in it, its quantity kept within the limits. */
data class CartResponseItem(
    val id: Long,
    @SerializedName("item_id") val itemId: Long,
    val quantity: Long,
    val price: BigDecimal,
    val services: List<Long>,
    val product: CartProduct?,
    @SerializedName("min_quantity") val minQuantity: Long,
    @SerializedName("max_quantity") val maxQuantity: Long,
    @SerializedName("quantity_step") val quantityStep: Long,
    val errors: List<String>,
)

data class CartProduct(
    val id: Long,
    @SerializedName("product_id") val productId: Long,
    val name: String,
)

/** The loyalty card's money and points, and how much of them the cart may take. */
data class CartLoyalty(
    @SerializedName("balance_euros") val balanceEuros: BigDecimal,
    @SerializedName("balance_points") val balancePoints: BigDecimal,
    @SerializedName("redeem_limit_euros") val redeemLimitEuros: BigDecimal,
    @SerializedName("redeem_limit_points") val redeemLimitPoints: BigDecimal,
)
