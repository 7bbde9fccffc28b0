/*
 * Wraps each emitted list of recommended items in a success resource, after linking items to
 * matching cart items.
 */
package com.raldarel.android.product.ui.product

import cart.CartResponse
import kotlinx.coroutines.flow.FlowCollector
import recommendations.RecommendedItem
import utils.Resource

class RecommendedItemsMapCollector(
    private val downstream: FlowCollector<Resource<List<RecommendedItem>>>,
    private val cartResponse: CartResponse,
) : FlowCollector<List<RecommendedItem>> {
    override suspend fun emit(value: List<RecommendedItem>) {
        // Items whose product is already in the cart get the matching cart item's id
        downstream.emit(Resource.SuccessResource(value.map { recommendedItem ->
            val first = cartResponse.items.find { it.product?.id == recommendedItem.productId }
            if (first != null) recommendedItem.withCartItemId(first.id) else recommendedItem
        }))
    }
}
