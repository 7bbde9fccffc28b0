/*
 * Wraps each Unit signal from the flow in a new ConsumableEvent and forwards it to the downstream
 * collector.
 */
package com.raldarel.android.wishlist.presentation.screens.updatewishlist

import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ConsumableEventMapCollector(
    private val downstream: FlowCollector<ConsumableEvent<Unit>>,
) : FlowCollector<kotlin.Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(ConsumableEvent(kotlin.Unit))
    }
}
