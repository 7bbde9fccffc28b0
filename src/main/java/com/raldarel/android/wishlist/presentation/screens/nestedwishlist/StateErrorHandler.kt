/*
 * Logs a state-stream error, then emits it as a ThrowableMessage action so that the reducer stores
 * it as a one-shot message.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<WishlistNestedAction>.handleStateError(viewModel: WishlistNestedFragmentViewModel, error: Throwable) {
    viewModel.logger.log(error)
    emit(WishlistNestedAction.MessageReceived(UiMessage.ThrowableMessage(error)))
}
