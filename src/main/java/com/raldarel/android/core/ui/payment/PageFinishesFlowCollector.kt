/*
 * Maps each received value, ignoring its content, to the mutation that the state reducer turns
 * into isLoading = false.
 */
package com.raldarel.android.core.ui.payment

import kotlinx.coroutines.flow.FlowCollector

class PageFinishesFlowCollector<T>(
    private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper)
    }
}
