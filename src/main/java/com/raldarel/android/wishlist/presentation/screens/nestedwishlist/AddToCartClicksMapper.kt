package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits AddToCartSucceeded per successful result; failures never reach downstream.
 */
internal class AddToCartClicksMapper<T>(
    private val downstream: FlowCollector<WishlistNestedAction>,
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        // A failed result is rethrown so the upstream catch reports it
        value.getOrThrow()
        downstream.emit(
            value = WishlistNestedAction.AddToCartSucceeded
        )
    }
}
