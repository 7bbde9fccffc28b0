/*
 * Turns each save click into a save of the current item selection.
 */
package com.raldarel.android.core.views.wishlist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take
import wishlistitem.WishlistItem

private fun saveClicksFlow(
    clicks: Flow<Unit>,
    viewModel: WishlistsBottomSheetViewModel,
    itemsResultFlow: Flow<Result<List<WishlistItem>>>,
): Flow<ComparisonHeaderGroupDelegateAdapter> {
    // A newer click cancels any save still running for an older click.
    return clicks.flatMapLatest {
        // Only the first items Result is used, and a failed one is dropped by mapNotNull, so that
        // click saves nothing.
        itemsResultFlow.take(1)
            .mapNotNull { it.getOrNull() }
            .flatMapLatest { items ->
                saveItems(viewModel, items)
            }.catch { error ->
                handleSaveError(viewModel, error)
            }
    }
}
