/*
 * Emits one successful, empty id list, meaning the product sits in no wishlist.
 */
package com.raldarel.android.core.views.wishlist

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<List<Long>>>.emitEmptyInWishlistIds() {
    emit(Result.success(emptyList()))
}
