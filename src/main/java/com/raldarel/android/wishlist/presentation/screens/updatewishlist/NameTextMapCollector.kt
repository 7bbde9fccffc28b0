/*
 * Works as a map step in a flow: it turns each wishlist name input into its text and forwards that
 * string downstream.
 */
package com.raldarel.android.wishlist.presentation.screens.updatewishlist

import input.WishlistNameInput
import kotlinx.coroutines.flow.FlowCollector

internal class NameTextMapCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<WishlistNameInput> {
    override suspend fun emit(value: WishlistNameInput) {
        downstream.emit(value.text)
    }
}
