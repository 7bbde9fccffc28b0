/*
 * Forwards the pending consumable navigation event of each consent view model downstream. A view
 * model with no event produces no emission.
 */
package com.raldarel.android.product.ui.product

import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector

class SpecialConsumableEventCollector(private val downstream: FlowCollector<ConsumableEvent<ProductDestination>>) : FlowCollector<AuthConsentViewModel> {
    override suspend fun emit(value: AuthConsentViewModel) {
        val event = value.consumableEvent
        if (event != null) {
            downstream.emit(event)
        }
    }
}
