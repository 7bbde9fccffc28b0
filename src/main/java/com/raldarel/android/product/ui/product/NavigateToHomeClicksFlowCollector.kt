/*
 * Ignores the incoming value and emits an ErrorOccurred event carrying ApiService.Home, so every
 * upstream emission becomes one home navigation event.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToHomeClicksFlowCollector<T>(
    val collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter.ErrorOccurred>,
) : FlowCollector<T> {

    @Suppress("UNNECESSARY_NOT_NULL_ASSERTION", "UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        collector.emit(ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(ApiService.Home))
    }
}
