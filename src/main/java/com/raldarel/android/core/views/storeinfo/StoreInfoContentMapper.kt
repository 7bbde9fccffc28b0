/*
 * Reduces each StoreInfoState to its phoneNumber alone, wrapped in a fresh Event, and sends that
 * downstream.
 */
package com.raldarel.android.core.views.storeinfo

import com.raldarel.android.core.utils.Event
import kotlinx.coroutines.flow.FlowCollector
import storeinfoui.StoreInfoState

class StoreInfoContentMapper(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<StoreInfoState> {
    override suspend fun emit(value: StoreInfoState) {
        downstream.emit(Event(value.phoneNumber))
    }
}
