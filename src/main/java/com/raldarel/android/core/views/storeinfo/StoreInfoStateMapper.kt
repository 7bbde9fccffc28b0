package com.raldarel.android.core.views.storeinfo

import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector
import storeinfoui.StoreInfoState

class StoreInfoStateMapper(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<StoreInfoState> {
    override suspend fun emit(value: StoreInfoState) {
        // Wraps each state in a new ConsumableEvent, one per emission.
        downstream.emit(ConsumableEvent(value))
    }
}
