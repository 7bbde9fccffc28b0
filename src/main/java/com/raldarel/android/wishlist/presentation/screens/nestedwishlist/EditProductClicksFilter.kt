/*
 * Forwards edit-product click arguments downstream only while the wishlist arguments are not
 * shared; on a shared wishlist every click is dropped, so no edit request reaches later
 * collectors.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import com.raldarel.android.core.ui.navigation.models.wishlistedit.WishlistProductEditBottomSheetArguments
import kotlinx.coroutines.flow.FlowCollector

internal class EditProductClicksFilter<T : WishlistProductEditBottomSheetArguments>(
    private val downstream: FlowCollector<T>,
    private val viewModel: WishlistNestedFragmentViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (viewModel.arguments.isShared().not()) {
            downstream.emit(value)
        }
    }
}
