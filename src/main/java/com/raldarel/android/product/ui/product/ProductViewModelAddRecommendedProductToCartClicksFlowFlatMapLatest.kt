/*
 * Forwards the recommendation repository's flow for one recommended item to the collector,
 * emitting UserRoleSelected before any fetched item.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import recommendations.RecommendedItem

internal class ProductViewModelAddRecommendedProductToCartClicksFlowFlatMapLatest(private val viewModel: ProductViewModel) {
    suspend fun emitRecommended(
        collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter.Events>,
        recommendedItem: RecommendedItem
    ) {
        // emitAll suspends until the fetched flow completes; buffer(10) lets up to 10 items queue
        // while the collector is slow.
        collector.emitAll(
            flow = viewModel.recommendationRepository.fetch(
                    productId = recommendedItem.productId,
                    categoryId = recommendedItem.categoryId
                ).buffer(10).onStart {
                emit(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected)
            }.catch { throwable ->
                viewModel.errorReporter().report(throwable)
                // An upstream failure is reported, then turned into a GoogleSignUpClicked event,
                // and the flow completes normally instead of throwing.
                emit(ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked(throwable))
            }
        )
    }
}
