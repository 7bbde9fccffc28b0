/*
 * Turns each emitted Long id into an edit-wishlist effect action and forwards it downstream, so
 * that StateReducer can store the request as a one-time message.
 */
package com.raldarel.android.wishlist.presentation.screens.wishliststart.nestedwishlists

import com.raldarel.android.core.ui.navigation.models.wishlistedit.WishlistEditBottomSheetArguments
import kotlinx.coroutines.flow.FlowCollector

internal class EditWishlistClicksCollector(
    private val downstream: FlowCollector<WishlistsNestedFragmentAction>
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        downstream.emit(WishlistsNestedFragmentAction.EffectReceived(EditWishlist(WishlistEditBottomSheetArguments(value))))
    }
}
