/*
 * Wraps a downstream collector so that each emitted recommendation list is paired with the fixed
 * cart response and passed on.
 */
package com.raldarel.android.checkout.cart.ui

import cart.CartResponse
import kotlinx.coroutines.flow.FlowCollector
import recommendations.RecommendedItem

class CartRecommendationsCollector<T>(private val collector: FlowCollector<Pair<CartResponse, List<RecommendedItem>>>, private val cartResponse: CartResponse) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val recommendedItems = value as List<RecommendedItem>

        // Recommendations for products already in the cart get the id of that cart item
        val productIdByItemId = cartResponse.items.associate { it.product?.productId to it.itemId }

        collector.emit(
            Pair(
                cartResponse,
                recommendedItems.map { recommendedItem ->
                    productIdByItemId[recommendedItem.productId]?.let {
                        // If two cart items share a product id, associate keeps the later one, so
                        // that item's id is used.
                        recommendedItem.withCartItemId(it)
                    } ?: recommendedItem
                }
            )
        )
    }
}
