/*
 * Turns each emitted wishlist state into a view-model call: the empty and loaded states send
 * events, a failure shows an error, and any other state is ignored.
 */
package com.raldarel.android.core.ui

import events.AccountSettingsEvent
import kotlinx.coroutines.flow.FlowCollector
import wishlist.WishlistState

class WishlistStateCollector(private val viewModel: MainViewModel) : FlowCollector<WishlistState> {

	override suspend fun emit(value: WishlistState) {
		if (value == WishlistState.Empty) {
			viewModel.sendEvent(AccountSettingsEvent.OpenWishlist(3, false))
		} else if (value is WishlistState.Loaded) {
			viewModel.sendEvent(AccountSettingsEvent.ProductRemoved(value.item, value.id))
		} else if (value is WishlistState.Failed) {
			viewModel.showError(value.error, null)
		}
	}
}
