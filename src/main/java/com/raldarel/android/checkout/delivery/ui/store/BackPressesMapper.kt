/*
 * Collector that ignores each upstream value and forwards BackPressSucceeded downstream, once per
 * value received.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.FlowCollector

internal class BackPressesMapper<T>(
    private val downstream: FlowCollector<StoreSearchAction>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(StoreSearchAction.BackPressSucceeded)
    }
}
