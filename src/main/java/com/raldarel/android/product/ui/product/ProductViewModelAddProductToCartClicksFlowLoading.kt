/*
 * Emits the single ProgressStepWrapper event to the given collector and does nothing else.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

internal class ProductViewModelAddProductToCartClicksFlowLoading {
    suspend fun collect(downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter.Events>) {
        downstream.emit(ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper)
    }
}
