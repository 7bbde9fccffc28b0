package com.raldarel.android.core.views.storeinfo

import com.raldarel.android.core.utils.Event
import kotlinx.coroutines.flow.FlowCollector
import storeinfoui.StoreInfoState

class StoreInfoStateMapper(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<StoreInfoState> {
    override suspend fun emit(value: StoreInfoState) {
        // Wraps each state in a new Event, one per emission.
        downstream.emit(Event(value))
    }
}
