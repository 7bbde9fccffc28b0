/*
 * Records a wishlist analytics event and then passes the clicked product's id and flag to the
 * wishlist interactor.
 */
package com.raldarel.android.categoriespage.presentation.products

import analytics.AddToWishlistEvent
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstants.AddToWishlist.ContextValue

internal fun ProductsViewModel.handleFavoriteClick(item: Pair<Long, Boolean>) {
    item.run {
        val productId = first
        val isFavorite = second
        // The event is tracked on every call, before the update and whatever the flag's value.
        analyticsTracker.track(AddToWishlistEvent(ContextValue.PRODUCTS_LIST))
        wishlistInteractor.setFavorite(
            isFavorite = isFavorite,
            productId = productId,
        )
    }
}
