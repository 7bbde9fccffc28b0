/*
 * Logs a failure from the product comparison flow to the view model's error reporter, then emits
 * it downstream as an ErrorEvent.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

class ProductCompareErrorHandler(
    private val viewModel: ProductViewModel
) {

    suspend fun handle(collector: FlowCollector<Any?>, cause: Throwable) {
        viewModel.getErrorReporter().log(cause)
        collector.emit(ComparisonHeaderGroupDelegateAdapter.ErrorEvent(cause))
    }
}
