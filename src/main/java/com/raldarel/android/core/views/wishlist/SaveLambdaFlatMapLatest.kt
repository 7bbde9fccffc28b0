/*
 * Saves the user's wishlist selection for the current product and reports progress as reducer
 * actions. Checked items are added. If the product was already in a wishlist, unchecked items are
 * also removed, and both results go through handleSaveResults. A success refreshes the wishlist
 * store and posts LOADED. onStart first emits SignUpSucceeded, so isRefreshing is set before any
 * result.
 */
package com.raldarel.android.core.views.wishlist

import com.raldarel.android.core.ui.wishlist.WishlistFavoriteLoadingChange
import events.ConsumableEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import wishlistitem.WishlistItem

internal fun saveItems(
    viewModel: WishlistsBottomSheetViewModel,
    items: List<WishlistItem>,
): Flow<ComparisonHeaderGroupDelegateAdapter> {
    // For item 1 checked and item 2 unchecked, saveIds is [1] and deleteIds below is [2].
    val saveIds = items.filter { it.inWishlist }.map { it.id }
    val product = viewModel.productNavData
    val repository = viewModel.wishlistRepository
    val first = repository.addProductToWishlists(product.productId, product.variantId, saveIds)
    return (if (product.inWishlist) {
        // Also remove the product from the wishlists that were unchecked
        val deleteIds = items.filterNot { it.inWishlist }.map { it.id }
        val second = viewModel.wishlistRepository.removeProductFromWishlists(product.productId, product.variantId, deleteIds)
        // combine emits only after both flows have emitted, then again on every new value. The
        // removal result goes in as the first argument of handleSaveResults, so its error is
        // reported ahead of the add error.
        combine(second, first) { a, b ->
            handleSaveResults(viewModel, a, b)
        }
    } else {
        first.map { result ->
            if (result.isSuccess) {
                viewModel.wishlistStore.refresh()
                viewModel.favoriteChangeNotifier.changes.post(ConsumableEvent(WishlistFavoriteLoadingChange.LOADED))
            }
            val error = result.exceptionOrNull()
            if (error == null) {
                ComparisonHeaderGroupDelegateAdapter.UserRoleSelected
            } else {
                ComparisonHeaderGroupDelegateAdapter.ValidationFailed(error)
            }
        }
    }).onStart { emitSaveLoadingStart() }
}
