/*
 * Sends one AddToCartEvent in the product upsell context for a recommended item, always with
 * quantity 1, its product id as a string, its name as title and its price amount as value.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstants.AddToCart.ContextValue
import recommendations.RecommendedItem
import analytics.AddToCartEvent

internal class ProductViewModelAddRecommendedProductToCartClicksFlowTrack(private val viewModel: ProductViewModel) {
    fun trackRecommended(recommendedItem: RecommendedItem) {
        viewModel.analyticsTracker().track(
            AddToCartEvent(
                contextValue = ContextValue.PRODUCT_UPSELL,
                productIds = recommendedItem.productId.toString(),
                value = recommendedItem.price.amount(),
                quantity = 1,
                contentTitles = recommendedItem.name
            )
        )
    }
}
