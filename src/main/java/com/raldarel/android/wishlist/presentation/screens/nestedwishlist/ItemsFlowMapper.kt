/*
 * Maps each paging result to the matching action, carrying its items and, for Failed, its error,
 * so the reducer can set isLoading.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import com.raldarel.android.core.ui.paging.PagingResult

internal fun PagingResult<Any>.mapPagingResult(): WishlistNestedAction = when (this) {
    is PagingResult.Loading -> WishlistNestedAction.Loading(items = items)
    is PagingResult.Failed -> WishlistNestedAction.Failed(items = items, error = error)
    is PagingResult.Loaded -> WishlistNestedAction.Loaded(items = items)
}
