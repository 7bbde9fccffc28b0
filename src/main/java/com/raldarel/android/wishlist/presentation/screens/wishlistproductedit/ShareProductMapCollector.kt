/*
 * Turns every upstream element, whatever its value, into a request to share the product, carrying
 * the product name and share URL from the screen arguments.
 */
package com.raldarel.android.wishlist.presentation.screens.wishlistproductedit

import kotlinx.coroutines.flow.FlowCollector
import share.ShareData

internal class ShareProductMapCollector<T>(
    private val downstream: FlowCollector<WishlistProductEditEvent>,
    private val viewModel: WishlistProductEditViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The arguments are read on each emit, so every element yields a new ShareData.
        downstream.emit(
            WishlistProductEditEvent.MessageRequested(
                WishlistProductEditOutputMessage.ShareProduct(
                    ShareData(
                        viewModel.arguments.productName,
                        viewModel.arguments.productShareUrl
                    )
                )
            )
        )
    }
}
