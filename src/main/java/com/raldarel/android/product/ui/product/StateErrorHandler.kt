/*
 * Logs the error through the view model's logger, then emits it to the collector wrapped as a
 * failure event.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.handleStateError(
    error: Throwable,
    viewModel: ProductViewModel
) {
    with(viewModel) {
        logger().log(error)
        emit(ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(ProductEvent.Failure(error)))
    }
}
