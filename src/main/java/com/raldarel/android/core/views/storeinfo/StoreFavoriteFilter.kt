package com.raldarel.android.core.views.storeinfo

import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector

class StoreFavoriteFilter(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: StoreInfoViewModel,
) : FlowCollector<ConsumableEvent<Unit>> {
    /**
     * A null selected store fails the isActive check too, so its event is passed on.
     */
    override suspend fun emit(value: ConsumableEvent<Unit>) {
        // Passes the event on only while the shown store is not the active one
        if (viewModel.selectedStore.value?.isActive != true) {
            downstream.emit(value)
        }
    }
}
