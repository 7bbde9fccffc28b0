package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors during the amount change flow.
 * Logs the error and emits an ErrorResult event to the collector.
 */
internal class RecommendedProductAmountChangesErrorHandler(private val viewModel: ProductViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ProductEvents>, error: Throwable) {
        // Logs before emitting, so the error is recorded even if the collector throws.
        viewModel.errorLogger().logError(error)
        collector.emit(ProductEvents.ErrorResult(error))
    }
}
