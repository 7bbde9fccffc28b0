/*
 * Wraps each Unit signal in a new ConsumableEvent and forwards it to the downstream collector.
 */
package com.raldarel.android.core.views.storeinfo

import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector

class ConsumableUnitMapper(
    private val downstream: FlowCollector<ConsumableEvent<Unit>>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(ConsumableEvent(Unit))
    }
}
