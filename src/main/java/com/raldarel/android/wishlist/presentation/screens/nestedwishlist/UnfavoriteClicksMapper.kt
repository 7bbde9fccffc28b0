/*
 * Emits UnfavoriteCompleted downstream for each removal result received, which ends the
 * unfavoriting busy state in the reducer.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import kotlinx.coroutines.flow.FlowCollector

internal class UnfavoriteClicksMapper<T>(
    private val downstream: FlowCollector<WishlistNestedAction>,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) = downstream.emit(
        value = WishlistNestedAction.UnfavoriteCompleted,
    )
}
