/*
 * Merges the results of two save calls into a single reducer action.
 */
package com.raldarel.android.core.views.wishlist

import com.raldarel.android.core.ui.wishlist.WishlistFavoriteLoadingChange
import events.ConsumableEvent

internal suspend fun handleSaveResults(
    viewModel: WishlistsBottomSheetViewModel,
    first: Result<Any?>,
    second: Result<Any?>,
): ComparisonHeaderGroupDelegateAdapter {
    val firstError = first.exceptionOrNull()
    val secondError = second.exceptionOrNull()
    // Two successes refresh the store, post LOADED and yield UserRoleSelected. The else branch
    // runs only when at least one Result failed, so an error is present there, and the first
    // argument's error wins when both fail.
    return when {
        first.isSuccess && second.isSuccess -> {
            // This is posted only when both calls succeed, once the stored lists are loaded again.
            viewModel.wishlistStore.refresh()
            viewModel.favoriteChangeNotifier.changes.post(ConsumableEvent(WishlistFavoriteLoadingChange.LOADED))
            ComparisonHeaderGroupDelegateAdapter.UserRoleSelected
        }

        else -> ComparisonHeaderGroupDelegateAdapter.ValidationFailed(
            firstError ?: secondError ?: throw IllegalStateException()
        )
    }
}
