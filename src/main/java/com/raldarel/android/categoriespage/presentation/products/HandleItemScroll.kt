/*
 * Forwards a scroll position to whichever paging holder is currently assigned.
 */
package com.raldarel.android.categoriespage.presentation.products

internal suspend fun ProductsViewModel.handleItemScroll(position: Int) {
    pagingDataHolder.scrollToPosition(position)
}
