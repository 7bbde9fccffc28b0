/*
 * Reads the differ's item at a position only when 0 <= position < itemCount; otherwise nothing
 * happens.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import com.raldarel.android.core.ui.paging.PagingDataHolder

internal fun PagingDataHolder<*, *>.scrollToItem(position: Int) {
    if (position >= 0 && position < differ.itemCount) {
        differ.getItem(position)
    }
}
