/*
 * Reports a promo flow failure to the view model's error logger, then emits a state that carries
 * the same cause downstream.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

internal class ConditionalDiscountPromoErrorCollector(
    private val viewModel: ProductViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ProductState>,
        cause: Throwable
    ) {
        viewModel.errorLogger.report(cause)
        collector.emit(ProductState.ComparisonToggled(cause))
    }
}
