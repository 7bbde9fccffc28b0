/*
 * Logs a failed wishlist id lookup, then emits it as a failed Result instead of rethrowing it, so
 * downstream still receives a value.
 */
package com.raldarel.android.core.views.wishlist

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<List<Long>>>.handleInWishlistIdsError(
    viewModel: WishlistsBottomSheetViewModel,
    error: Throwable,
) {
    viewModel.errorLogger.logError(error)
    emit(Result.failure(error))
}
