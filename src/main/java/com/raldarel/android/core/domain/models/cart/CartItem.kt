/*
 * Holds one cart line: its quantity limits, price, an optional product variant and promotion,
 * delivery availability, errors, warnings and wishlist state. The nested warning type pairs a
 * context with an optional identifier and a message. The companion rebuilds an item with a
 * different product and copies every other field unchanged.
 */
package com.raldarel.android.core.domain.models.cart

import java.math.BigDecimal
import cart.ConditionalDiscountPromotion
import cart.DeliveryAvailability
import productdata.CartItemVariant

data class CartItem(
    val itemId: Long,
    val quantity: Long,
    val minimumQuantity: Long,
    val maximumQuantity: Long,
    val orderQuantityStep: Long,
    val name: String,
    val price: BigDecimal,
    val product: CartItemVariant?,
    val conditionalDiscountPromotion: ConditionalDiscountPromotion?,
    val deliveryAvailability: List<DeliveryAvailability>,
    val error: List<String>,
    val warnings: List<CartItemWarning>,
    val inWishlist: Boolean
) {
    /**
     * A warning's identifier may be null, so code matching on it must handle warnings that carry
     * only a context.
     */
    data class CartItemWarning(
        val context: WarningContext,
        val identifier: WarningIdentifier?,
        val message: String
    ) {
        enum class WarningContext {
            CONDITIONAL_DISCOUNT
        }

        enum class WarningIdentifier {
            NOT_APPLICABLE_ON_REMOVAL
        }
    }

    companion object {
        /**
         * Gives the same result as cartItem.copy(product = product); passing null clears the
         * variant.
         */
        fun withProduct(cartItem: CartItem, product: CartItemVariant?): CartItem {
            return CartItem(
                itemId = cartItem.itemId,
                quantity = cartItem.quantity,
                minimumQuantity = cartItem.minimumQuantity,
                maximumQuantity = cartItem.maximumQuantity,
                orderQuantityStep = cartItem.orderQuantityStep,
                name = cartItem.name,
                price = cartItem.price,
                product = product,
                conditionalDiscountPromotion = cartItem.conditionalDiscountPromotion,
                deliveryAvailability = cartItem.deliveryAvailability,
                error = cartItem.error,
                warnings = cartItem.warnings,
                inWishlist = cartItem.inWishlist
            )
        }
    }
}
