/*
 * Maps a single save Result to a reducer action. A success posts LOADED on the favorite change
 * notifier and becomes UserRoleSelected, and a failure becomes ValidationFailed with its error.
 * Unlike the single-call branch of saveItems, it does not refresh the wishlist store.
 */
package com.raldarel.android.core.views.wishlist

import com.raldarel.android.core.ui.wishlist.WishlistFavoriteLoadingChange
import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector

private class SaveResultMapCollector(
    private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
    private val viewModel: WishlistsBottomSheetViewModel,
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        if (value.isSuccess) {
            viewModel.favoriteChangeNotifier.changes.post(
                ConsumableEvent(
                    WishlistFavoriteLoadingChange.LOADED
                )
            )
        }
        // LOADED is posted before the action is emitted downstream.
        val error = value.exceptionOrNull()
        downstream.emit(
            if (error == null) {
                ComparisonHeaderGroupDelegateAdapter.UserRoleSelected
            } else {
                ComparisonHeaderGroupDelegateAdapter.ValidationFailed(error)
            }
        )
    }
}
