/*
 * Sends one BarUiEvent.Navigate to ApiService.GoogleMessage downstream for every Unit emitted; the
 * emitted value itself is never read.
 */
package com.raldarel.android.frontpage.ui

import kotlinx.coroutines.flow.FlowCollector

class GoodsShowAllFlowCollector(
    private val downstream: FlowCollector<BarUiEvent>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(BarUiEvent.Navigate(ApiService.GoogleMessage))
    }
}
