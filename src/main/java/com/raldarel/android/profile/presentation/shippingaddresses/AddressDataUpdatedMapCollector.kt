/*
 * Turns each value of any flow into a new ConsumableEvent of Unit and passes that on, discarding
 * the value itself.
 */
package com.raldarel.android.profile.presentation.shippingaddresses

import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector

internal class AddressDataUpdatedMapCollector<T>(
    private val collector: FlowCollector<ConsumableEvent<Unit>>
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Suspends until the wrapped collector has handled the event.
        collector.emit(ConsumableEvent(Unit))
    }
}
