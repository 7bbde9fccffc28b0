/*
 * Wraps each edit-product click argument in UiMessage.EditProductRequested inside a
 * MessageReceived action, which the reducer stores in the state as a one-shot ConsumableEvent
 * message.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import com.raldarel.android.core.ui.navigation.models.wishlistedit.WishlistProductEditBottomSheetArguments
import kotlinx.coroutines.flow.FlowCollector

internal class EditProductClicksMapper<T : WishlistProductEditBottomSheetArguments>(
    private val downstream: FlowCollector<WishlistNestedAction>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(
        value = WishlistNestedAction.MessageReceived(
            UiMessage.EditProductRequested(value),
        ),
    )
}
