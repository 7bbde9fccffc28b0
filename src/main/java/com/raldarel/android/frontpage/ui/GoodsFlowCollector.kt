/*
 * Turns each emitted Long into a BarUiEvent.Navigate that wraps ApiService.LoadingState of that
 * value, and passes it downstream.
 */
package com.raldarel.android.frontpage.ui

import kotlinx.coroutines.flow.FlowCollector

class GoodsFlowCollector(
    private val downstream: FlowCollector<BarUiEvent>,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        downstream.emit(BarUiEvent.Navigate(ApiService.LoadingState(value)))
    }
}
