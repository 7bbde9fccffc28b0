/*
 * Reports the throwable through the view model's error reporter first, then emits it downstream as
 * an Error result.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

class AddRecommendedToCartErrorHandler(
    private val viewModel: ProductViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        throwable: Throwable
    ) {
        viewModel.errorReporter().report(throwable)
        collector.emit(ProductResult.Error(throwable))
    }
}
