package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector
import utils.Resource
import reviewsdata.ReviewsDataItem as ReviewItems

/**
 * Handles errors during the review items flow.
 * Logs the error and emits an ErrorResource to the collector.
 */
internal class ReviewItemsErrorHandler(private val viewModel: ProductViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Resource<ReviewItems>>, error: Throwable) {
        // Logging comes before emitting, so the error is recorded even if the downstream emit
        // fails.
        viewModel.errorLogger().logError(error)
        collector.emit(Resource.ErrorResource(error))
    }
}
