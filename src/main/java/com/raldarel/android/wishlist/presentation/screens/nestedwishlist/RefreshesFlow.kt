/*
 * Calls refresh on the differ of the view model's paging data holder.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

internal fun WishlistNestedFragmentViewModel.refreshPagingPresenter() {
    pagingDataHolder.differ.refresh()
}
