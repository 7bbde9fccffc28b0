/*
 * Wraps each emitted ListBlock in ApiService.ListBlockLoaded inside a BarUiEvent.Navigate and
 * forwards it downstream, one event per block, in arrival order.
 */
package com.raldarel.android.frontpage.ui

import kotlinx.coroutines.flow.FlowCollector
import listblock.ListBlock

class ListBlockShowAllFlowCollector(
    private val downstream: FlowCollector<BarUiEvent>,
) : FlowCollector<ListBlock> {
    override suspend fun emit(value: ListBlock) {
        downstream.emit(BarUiEvent.Navigate(ApiService.ListBlockLoaded(value)))
    }
}
