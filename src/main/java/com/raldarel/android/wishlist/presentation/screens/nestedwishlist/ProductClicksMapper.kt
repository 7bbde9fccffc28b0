/*
 * Converts each clicked product id, of any Number type, to a Long and emits it as a ProductClicked
 * message action.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import kotlinx.coroutines.flow.FlowCollector

internal class ProductClicksMapper<T : Number>(
    private val downstream: FlowCollector<WishlistNestedAction>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(
        value = WishlistNestedAction.MessageReceived(
            UiMessage.ProductClicked(value.toLong()),
        ),
    )
}
