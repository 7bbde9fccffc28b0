/*
 * Maps any incoming value, whatever its type, to a Refresh action, which the reducer passes
 * through without changing state.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshesMapper<T>(
    private val downstream: FlowCollector<WishlistNestedAction>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(
        value = WishlistNestedAction.Refresh,
    )
}
