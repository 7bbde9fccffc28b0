/*
 * Stores a clicked item's wishlist flag in the given map, which is changed in place and returned;
 * a repeat click on the same id overwrites the earlier flag.
 */
package com.raldarel.android.core.views.wishlist

internal fun accumulateItemClick(
    map: MutableMap<Long, Boolean>,
    pair: Pair<Long, Boolean>,
): Map<Long, Boolean> {
    val (id, inWishlist) = pair
    return map.apply {
        put(id, inWishlist)
    }
}
