/*
 * Maps the Result of loading wishlist items onto reducer actions. A success becomes
 * ComparisonHeaderGroupViewHolder, which stores the items and clears isLoading. A failure becomes
 * GoogleSignUpClicked, which clears isLoading and shows the error message.
 */
package com.raldarel.android.core.views.wishlist

import kotlinx.coroutines.flow.FlowCollector
import wishlistitem.WishlistItem

internal class ItemsResultCollector(
    private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>
) : FlowCollector<Result<List<WishlistItem>>> {
    override suspend fun emit(value: Result<List<WishlistItem>>) {
        value.fold(
            onSuccess = {
                downstream.emit(ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder(it))
            },
            onFailure = {
                downstream.emit(ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked(it))
            }
        )
    }
}
