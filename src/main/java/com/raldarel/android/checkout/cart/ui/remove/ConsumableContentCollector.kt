package com.raldarel.android.checkout.cart.ui.remove

import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector

/** Emits the content of each event that has not been handled yet, skipping the rest. */
class ConsumableContentCollector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<T> {

    /**
     * Events whose getContentIfNotHandled returns null are dropped; a non-ConsumableEvent value
     * throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        (value as ConsumableEvent<*>).getContentIfNotHandled()?.let { content ->
            downstream.emit(content)
        }
    }
}
