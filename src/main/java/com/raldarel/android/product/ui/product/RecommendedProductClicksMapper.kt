package com.raldarel.android.product.ui.product

import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.product.ui.product.navigation.ProductNavigationData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a clicked product ID to a navigation event for that product, with the product upsell as source.
 * Emits the event to the downstream collector.
 */
internal class RecommendedProductClicksMapper(private val downstream: FlowCollector<ProductEvents>) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // The clicked value is taken as the product ID. The source is always PRODUCT_UPSELL,
        // whatever list the click came from.
        val product = ProductNavigationData(value, ProductSource.PRODUCT_UPSELL)
        val state = ProductEvents.ErrorOccurred(ApiService.ProductNavigation(product))
        downstream.emit(state)
    }
}
