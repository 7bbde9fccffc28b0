/*
 * Maps each received value, ignoring its content, to the mutation that the state reducer turns
 * into isLoading = true.
 */
package com.raldarel.android.core.ui.payment

import kotlinx.coroutines.flow.FlowCollector

class PageStartsFlowCollector<T>(
    private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked)
    }
}
