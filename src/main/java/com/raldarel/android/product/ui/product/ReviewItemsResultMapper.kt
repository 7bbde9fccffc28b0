package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector
import utils.Resource
import reviewsdata.ReviewsDataItem as ReviewItems

/**
 * Wraps loaded review items in a SuccessResource.
 *
 * - Emits the result to the downstream collector.
 */
internal class ReviewItemsResultMapper(private val downstream: FlowCollector<Resource<ReviewItems>>) : FlowCollector<ReviewItems> {
    override suspend fun emit(value: ReviewItems) {
        // Each value is wrapped on its own. No loading or error state is emitted here.
        val state = Resource.SuccessResource(value)
        downstream.emit(state)
    }
}
