/*
 * Maps each emitted Long to a BarUiEvent.Navigate that holds ApiService.ListBlockItemsLoaded with
 * the same value, then forwards it downstream.
 */
package com.raldarel.android.frontpage.ui

import kotlinx.coroutines.flow.FlowCollector

class ListBlockItemFlowCollector(
    private val downstream: FlowCollector<BarUiEvent>,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        downstream.emit(BarUiEvent.Navigate(ApiService.ListBlockItemsLoaded(value)))
    }
}
