/*
 * Ignores the clicked value. When a product is loaded, it emits a ReviewRating event inside
 * ErrorOccurred, built from that product's id, rating and review count.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.product.ui.reviews.model.navigation.RatingData
import kotlinx.coroutines.flow.FlowCollector

class ProductReviewClickMapper<T>(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: ProductViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // With no current product, nothing is emitted. reviewsCount is passed through toInt, and
        // the last RatingData argument is always 0.
        viewModel.productState.value?.let { cartItemVariant ->
            downstream.emit(
                ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(
                    ApiService.ReviewRating(
                        RatingData(
                            cartItemVariant.id,
                            cartItemVariant.rating,
                            cartItemVariant.reviewsCount.toInt(),
                            0,
                        ),
                    ),
                ),
            )
        }
    }
}
