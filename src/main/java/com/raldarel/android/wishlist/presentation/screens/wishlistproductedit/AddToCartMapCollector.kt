package com.raldarel.android.wishlist.presentation.screens.wishlistproductedit

import kotlinx.coroutines.flow.FlowCollector

internal class AddToCartMapCollector<T>(
    private val downstream: FlowCollector<WishlistProductEditEvent>
) : FlowCollector<Result<T>> {

    override suspend fun emit(value: Result<T>) {
        // Rethrows the failure so the upstream catch can handle it
        value.getOrThrow()
        // Reached only for a success; the carried value is discarded.
        downstream.emit(WishlistProductEditEvent.ItemAddedToCart)
    }
}
