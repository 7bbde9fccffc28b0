/*
 * Wraps each Unit emitted into this collector in a new ConsumableEvent and forwards that event
 * downstream.
 */
package com.raldarel.android.profile.presentation.profile

import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ConsumableEventMappingCollector(
    private val downstream: FlowCollector<ConsumableEvent<Unit>>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = downstream.emit(ConsumableEvent(Unit))
}
