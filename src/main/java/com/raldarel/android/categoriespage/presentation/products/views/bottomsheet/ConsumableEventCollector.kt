/*
 * Adapts an event flow to a collector of plain values by emitting each event's peekContent
 * downstream.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ConsumableEventCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<ConsumableEvent<T>> {
    override suspend fun emit(value: ConsumableEvent<T>) = downstream.emit(value.peekContent())
}
