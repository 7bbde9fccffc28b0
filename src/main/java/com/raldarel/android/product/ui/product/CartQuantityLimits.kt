/*
 * Builds the quantity limits for a cart variant. It returns null when there is no variant, the
 * variant has no price, or the variant is inactive.
 */
package com.raldarel.android.product.ui.product

import cart.QuantityLimits
import java.math.BigDecimal
import productdata.CartItemVariant
import pricing.PriceMapper

internal fun cartQuantityLimits(
    cartVariant: CartItemVariant?,
    activeDiscount: BigDecimal?,
    quantity: Long?
): QuantityLimits? {
    val variant = cartVariant ?: return null
    val variantPrice = variant.price

    return if (variantPrice == null || !variant.isActive) {
        null
    } else {
        val currentPrice = PriceMapper.toMoney(variantPrice)
        val quantities = variant.quantities
        // With no quantity given, current starts at the variant minimum: quantity null and min 2
        // gives current 2. Currency and amount stay null when the mapper returns null.
        QuantityLimits(
            current = quantity ?: quantities.min,
            min = quantities.min,
            max = quantities.max,
            step = quantities.step,
            currency = currentPrice?.currency,
            amount = currentPrice?.value,
            activeDiscount = activeDiscount,
            variantId = variant.variantId
        )
    }
}
