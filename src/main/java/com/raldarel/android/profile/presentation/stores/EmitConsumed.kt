/*
 * Consumes the event and emits whatever consume() returns into the nullable collector.
 */
package com.raldarel.android.profile.presentation.stores

import kotlinx.coroutines.flow.FlowCollector
import events.ConsumableEvent

internal suspend fun <T> FlowCollector<T?>.emitConsumed(event: ConsumableEvent<T>) {
    emit(event.consume())
}
