/*
 * Turns every scroll position into a Refresh action; the position value itself is never read.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import kotlinx.coroutines.flow.FlowCollector

internal class ItemScrollsMapper<T : Int>(
    private val downstream: FlowCollector<WishlistNestedAction>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(WishlistNestedAction.Refresh)
    }
}
