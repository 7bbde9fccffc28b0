/*
 * Maps every upstream value, whatever its content, to a NoChange result on the downstream
 * collector.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

class AddRecommendedToWishlistClicksCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(ProductResult.NoChange)
    }
}
