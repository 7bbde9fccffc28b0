/*
 * Collector that discards each upstream value and emits StoreSelected downstream, one action per
 * value.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.FlowCollector

internal class StoreClicksMapper<T>(
    private val downstream: FlowCollector<StoreSearchAction>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(StoreSearchAction.StoreSelected)
    }
}
