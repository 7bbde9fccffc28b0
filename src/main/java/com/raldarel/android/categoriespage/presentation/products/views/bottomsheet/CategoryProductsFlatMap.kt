package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import dto.SortingDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class CategoryProductsFlatMap(
    private val viewModel: FilterViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        filters: List<SortingDto>,
    ) {
        // onCompletion runs on success, failure and cancellation, so loading always resets; catch
        // comes after it, so errors reach handleError and the flow ends without rethrowing to the
        // collector.
        collector.emitAll(
            viewModel.categoryProductInteractor.getProducts(
                viewModel.navigationData.searchQuery,
                viewModel.navigationData.categoryId,
                isMarketplace = true,
                rootCategoryId = viewModel.navigationData.rootCategoryId,
                promoId = viewModel.navigationData.promoId,
                sorting = filters,
            ).onStart { viewModel.isLoading.value = true }
                .onCompletion { viewModel.isLoading.value = false }
                .catch { viewModel.handleError(it) },
        )
    }
}
