/*
 * Collector that answers every upstream value with a Failure message wrapping NotImplementedError,
 * which the reducer raises as an event.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.FlowCollector

internal class MyLocationClicksMapper<T>(
    private val downstream: FlowCollector<StoreSearchAction>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(StoreSearchAction.MessageReceived(StoreSearchMessage.Failure(NotImplementedError())))
    }
}
