package com.raldarel.android.checkout.cart.ui.remove

import events.ConsumableEvent
import items.ItemState
import status.RemoveStatus

/** Removes the item from the cart once its state is ready, then reports the removal. */
internal class RemoveItemFromCartStateCollector(
    private val viewModel: RemoveItemFromCartViewModel
) : suspend (ItemState) -> Unit {

    override suspend fun invoke(item: ItemState) {
        // Only Ready states start a removal; every other state is ignored.
        when (item) {
            is ItemState.Ready -> {
                val itemId = item.itemId
                viewModel.launchSafely(viewModel::handleError, viewModel.dispatcher, viewModel.scope) {
                    viewModel.sessionSyncInteractor.removeItem(itemId)
                    // Posted only after removeItem returns; if it throws, handleError runs instead
                    // and no Removed event is sent.
                    viewModel.events.postValue(ConsumableEvent(RemoveStatus.Removed))
                }
            }
        }
    }
}
