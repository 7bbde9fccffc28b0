/*
 * Handles a favorite tap on the product details screen: it tracks an add-to-wishlist event, then
 * passes the current variant's favorite flag and id to the favorite updater.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstants
import analytics.AddToWishlistEvent

class ProductFavoriteClickHandler(
    private val viewModel: ProductViewModel
) {

    suspend fun handle() {
        viewModel.analyticsTracker.track(
            AddToWishlistEvent(SharedAnalyticsConstants.AddToWishlist.ContextValue.PRODUCT_DETAILS)
        )
        // Tracking happens before this check, so the event is sent even when no variant is loaded
        // and no update follows.
        val currentVariant = viewModel.variantState.value
        if (currentVariant != null) {
            val id = currentVariant.id
            val favorite = currentVariant.favorite
            viewModel.favoriteUpdater.update(favorite, id)
        }
    }
}
