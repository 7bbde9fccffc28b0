/*
 * Sends one AddToCartEvent in the product details context, built from the current selected variant
 * and current quantity limit.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstants.AddToCart.ContextValue
import analytics.AddToCartEvent
import pricing.PriceMapper

internal class ProductViewModelAddProductToCartClicksFlowTrackAddToCart(private val viewModel: ProductViewModel) {
    fun trackAddToCart() {
        // With no variant selected, productIds and contentTitles become the string "null" and
        // value is null; quantity is null without limits.
        val firstItem = viewModel.selectedVariant.value
        viewModel.analyticsTracker().track(
            AddToCartEvent(
                contextValue = ContextValue.PRODUCT_DETAILS,
                productIds = firstItem?.variantId.toString(),
                contentTitles = firstItem?.title.toString(),
                value = firstItem?.price?.let { PriceMapper.map(it) }?.amount(),
                quantity = viewModel.quantityLimits.flow.value?.current?.toInt()
            )
        )
    }
}
