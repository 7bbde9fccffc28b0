package com.raldarel.android.product.ui.product

import ids.ProductId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import utils.Resource
import reviewsdata.ReviewsDataItem as ReviewItems

/**
 * Triggers loading of review items using the product id carried by the upstream value.
 *
 * - Emits loading state first.
 * - Loads review items.
 * - Emits SuccessResource on success, or logs the error and emits ErrorResource on failure.
 */
internal class ReviewItemsFlatMapLatest(private val viewModel: ProductViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Resource<ReviewItems>>, resource: Any) {
        // A non-ProductId value throws ClassCastException here. The catch below only guards the
        // interactor flow, not this cast.
        val productId = (resource as ProductId).value

        collector.emitAll(
            viewModel
                .reviewItemsInteractor(productId)
                .map<ReviewItems, Resource<ReviewItems>> { Resource.SuccessResource(it) }
                .onStart { emit(ReviewItemsLoadingStart.loading()) }
                .catch { error ->
                    viewModel.errorLogger().logError(error)
                    // Once an error is caught, the flow completes and no review items follow.
                    emit(Resource.ErrorResource(error))
                }
        )
    }
}
