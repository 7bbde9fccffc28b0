/*
 * Pairs the cart response with the product info's id, and the list argument has no effect on the
 * result.
 */
package com.raldarel.android.product.ui.product

import cart.CartResponse
import product.ProductInfo

class RecommendedItemsCombiner {
    suspend operator fun invoke(
        cartResponse: CartResponse,
        list: List<*>,
        productInfo: ProductInfo,
    ): Pair<CartResponse, Long> {
        return Pair(cartResponse, productInfo.id)
    }
}
