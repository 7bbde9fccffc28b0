/*
 * Logs a state error, then emits it as an Error message request, which the reducer stores as the
 * state's message.
 */
package com.raldarel.android.wishlist.presentation.screens.wishlistproductedit

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun WishlistProductEditViewModel.handleStateError(
    collector: FlowCollector<WishlistProductEditEvent>,
    error: Throwable
) {
    logger.log(error)
    collector.emit(WishlistProductEditEvent.MessageRequested(WishlistProductEditOutputMessage.Error(error)))
}
