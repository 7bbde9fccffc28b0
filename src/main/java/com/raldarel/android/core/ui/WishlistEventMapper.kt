/*
 * Expects each emitted value to be a ConsumableEvent, calls getContent on it and forwards whatever
 * that returns to the downstream collector.
 */
package com.raldarel.android.core.ui

import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector

class WishlistEventMapper<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = (value as ConsumableEvent<*>).getContent()
        downstream.emit(event)
    }
}
