package com.raldarel.android.product.ui.product

import com.raldarel.android.categoriespage.presentation.category.CategoryFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import `as`.RecommendedItem

internal class ProductViewModelAddRecommendedProductToCartClicksFlowFlatMapLatest(private val viewModel: ProductViewModel) {
    suspend fun emitRecommended(
        collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter.Events>,
        recommendedItem: RecommendedItem
    ) {
        collector.emitAll(
            flow = CategoryFlow(
                upstream = viewModel.recommendationRepository.fetch(
                    productId = recommendedItem.productId,
                    categoryId = recommendedItem.categoryId
                ),
                capacity = 10
            ).onStart {
                // This is emitted before the fetch starts.
                emit(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected)
            }.catch { throwable ->
                viewModel.errorReporter().report(throwable)
                emit(ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked(throwable))
            }
        )
    }
}
