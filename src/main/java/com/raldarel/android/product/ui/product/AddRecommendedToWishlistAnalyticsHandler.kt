/*
 * Takes a product id and its current wishlisted flag, tracks an add-to-wishlist event tagged as
 * product upsell, then toggles that product's wishlist state.
 */
package com.raldarel.android.product.ui.product

import analytics.AddToWishlistEvent
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstants.AddToWishlist.ContextValue

class AddRecommendedToWishlistAnalyticsHandler(
    private val viewModel: ProductViewModel
) {
    suspend operator fun invoke(uiData: Pair<Long, Boolean>) {
        val (productId, isWishlisted) = uiData
        viewModel.analytics().track(
            AddToWishlistEvent(
                ContextValue.PRODUCT_UPSELL
            )
        )
        // The same event is tracked whether isWishlisted is true or false, and before the toggle
        // runs.
        viewModel.wishlistManager.toggle(isWishlisted, productId)
    }
}
