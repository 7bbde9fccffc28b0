/*
 * Streams filter lists from the view model's interactor into the given collector. The query uses
 * the view model's navigation data, in-stock items only, and the filters passed in. It also
 * toggles the loading flag and sends errors to the view model.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import com.raldarel.android.core.ui.model.FilterParameter
import dto.FilterDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class CategoryProductsFlatMap(
    private val viewModel: FilterViewModel,
) {
    /**
     * Suspends until the interactor's flow ends. If it fails, onCompletion first clears the
     * loading flag, then catch calls handleError and ends the stream without rethrowing.
     */
    suspend operator fun invoke(
        collector: FlowCollector<List<FilterDto>>,
        filters: List<FilterParameter>,
    ) {
        collector.emitAll(
            viewModel.categoryProductInteractor.getFilters(
                viewModel.navigationData.searchQuery,
                viewModel.navigationData.categoryId,
                inStock = true,
                rootCategoryId = viewModel.navigationData.rootCategoryId,
                promoId = viewModel.navigationData.promoId,
                filters = filters,
            ).onStart { viewModel.isLoading.value = true }
                .onCompletion { viewModel.isLoading.value = false }
                .catch { viewModel.handleError(it) },
        )
    }
}
