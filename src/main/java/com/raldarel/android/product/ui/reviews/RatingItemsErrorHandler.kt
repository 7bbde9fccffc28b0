package com.raldarel.android.product.ui.reviews

import kotlinx.coroutines.flow.FlowCollector

// Hands a failure of the rating items flow over to the view model.
internal class RatingItemsErrorHandler(private val viewModel: ReviewsViewModel) {

    /**
     * Every exception goes to handleError with null as the second argument; nothing is emitted to
     * the collector.
     */
    suspend operator fun <T> invoke(arguments: FlowCollector<T>, exception: Throwable) {
        viewModel.handleError(exception, null)
    }
}
