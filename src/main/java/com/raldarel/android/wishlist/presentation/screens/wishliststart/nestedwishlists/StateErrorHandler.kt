/*
 * Logs a throwable from upstream, then emits it as an ErrorMessage effect action so that it
 * reaches the state as a one-time message.
 */
package com.raldarel.android.wishlist.presentation.screens.wishliststart.nestedwishlists

import kotlinx.coroutines.flow.FlowCollector

internal class StateErrorHandler(
    private val viewModel: WishlistsNestedFragmentViewModel
) : suspend (FlowCollector<WishlistsNestedFragmentAction>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<WishlistsNestedFragmentAction>, value: Throwable) {
        viewModel.errorLogger().log(value)
        collector.emit(WishlistsNestedFragmentAction.EffectReceived(ErrorMessage(value)))
    }
}
