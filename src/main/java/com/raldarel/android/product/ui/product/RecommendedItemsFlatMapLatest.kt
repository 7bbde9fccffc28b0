/*
 * Loads the recommended items for the product id in the pair and marks those already in the cart.
 * Each result goes into the given collector as a resource. A loading resource comes first, and a
 * failure upstream is logged and sent as an error resource.
 */
package com.raldarel.android.product.ui.product

import cart.CartResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import recommendations.RecommendedItem
import utils.Resource

class RecommendedItemsFlatMapLatest(private val viewModel: ProductViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Pair<CartResponse, Long>,
    ) {
        // The pair's second element is the product id used for the lookup, and its first element
        // is the cart that each emitted list is matched against.
        val recommendedItems = viewModel.recommendedProductsInteractor.getRecommendedItems(value.second)
        // Maps each emitted list against the cart's items
        val mapped = object : Flow<Resource<List<RecommendedItem>>> {
            override suspend fun collect(collector: FlowCollector<Resource<List<RecommendedItem>>>) {
                recommendedItems.collect(RecommendedItemsMapCollector(collector, value.first))
            }
        }
        collector.emitAll(
            mapped
                .onStart { emit(Resource.LoadingResource()) }
                .catch { e ->
                    viewModel.errorLogger().log(e)
                    // catch only intercepts exceptions from upstream, so a failure thrown by the
                    // downstream collector itself still propagates.
                    emit(Resource.ErrorResource(e))
                }
        )
    }
}
