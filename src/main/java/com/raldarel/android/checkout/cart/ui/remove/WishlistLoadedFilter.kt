package com.raldarel.android.checkout.cart.ui.remove

import com.raldarel.android.core.ui.wishlist.WishlistFavoriteLoadingChange
import kotlinx.coroutines.flow.FlowCollector

/** Passes only LOADED wishlist changes on to the downstream collector. */
class WishlistLoadedFilter<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Null passes the nullable cast and is dropped; a value of another type throws
        // ClassCastException.
        if ((value as WishlistFavoriteLoadingChange?) == WishlistFavoriteLoadingChange.LOADED) {
            downstream.emit(value)
        }
    }
}
