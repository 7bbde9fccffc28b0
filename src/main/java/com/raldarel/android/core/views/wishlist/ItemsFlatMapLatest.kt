/*
 * Pairs each list of wishlists with the ids of the wishlists that already hold the current
 * product, wrapped in one Result. Lookup failures are logged and become a failed Result. A product
 * not marked as in a wishlist skips the repository and gets an empty id list.
 */
package com.raldarel.android.core.views.wishlist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import remote.WishlistResponse as ProductItem

internal fun itemsFlatMapLatest(
    viewModel: WishlistsBottomSheetViewModel,
    upstream: Flow<List<ProductItem>>,
): Flow<Result<Pair<List<ProductItem>, List<Long>>>> {
    // flatMapLatest cancels the id lookup for an older list as soon as a newer list arrives, so
    // only the latest products get paired.
    return upstream.flatMapLatest { products ->
        val product = viewModel.productNavData
        // Ids of the wishlists that already contain the product
        val inWishlistIdsFlow: Flow<Result<List<Long>>> = if (product.inWishlist) {
            viewModel.wishlistRepository.getProductWishlistIds(product.productId, product.variantId)
                .map { Result.success(it) }
                .catch { error -> handleInWishlistIdsError(viewModel, error) }
        } else {
            flow<Result<List<Long>>> { emitEmptyInWishlistIds() }
        }
        // A failure passes through unchanged, while a success such as ids [4] becomes (products,
        // [4]).
        inWishlistIdsFlow.map { result -> result.map { ids -> products to ids } }
    }
}
