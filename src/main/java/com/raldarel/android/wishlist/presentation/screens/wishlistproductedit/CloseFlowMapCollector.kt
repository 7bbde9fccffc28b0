/*
 * Maps every Unit from upstream to a MessageRequested(Close) event, ignoring the value; the
 * reducer then stores Close as the state's message.
 */
package com.raldarel.android.wishlist.presentation.screens.wishlistproductedit

import kotlinx.coroutines.flow.FlowCollector

internal class CloseFlowMapCollector(
    private val downstream: FlowCollector<WishlistProductEditEvent>
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        downstream.emit(
            WishlistProductEditEvent.MessageRequested(WishlistProductEditOutputMessage.Close)
        )
    }
}
