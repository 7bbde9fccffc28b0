/*
 * Reports the failure to the view model's error reporter, then emits GoogleSignUpClicked carrying
 * the same cause to the collector.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

internal class ProductViewModelAddProductToCartClicksFlowError(private val viewModel: ProductViewModel) {
    suspend fun collect(
        collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter.Events>,
        cause: Throwable
    ) {
        viewModel.errorReporter().report(cause)
        collector.emit(ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked(cause))
    }
}
