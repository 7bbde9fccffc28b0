/*
 * Turns each Unit signal into a navigation event to the filters screen. The navigation data comes
 * from the view model's arguments and current filters.
 */
package com.raldarel.android.categoriespage.presentation.products

import com.raldarel.android.categoriespage.presentation.products.navigation.CategoryFiltersNavigationData
import kotlinx.coroutines.flow.FlowCollector

internal class FilterClicksFlowCollector(
    private val downstream: FlowCollector<ProductsEvent>,
    private val viewModel: ProductsViewModel,
) : FlowCollector<Unit> {

    /**
     * The view model is read at each emission, not at construction, so every click carries the
     * filters current at that moment.
     */
    override suspend fun emit(value: Unit) =
        downstream.emit(
            ProductsEvent.NavigateToFilters(
                navigation = ProductsNavigation.ToFilters(
                    value = CategoryFiltersNavigationData(
                        categoryId = viewModel.arguments.categoryId,
                        filters = viewModel.currentFilters(),
                        rootCategoryId = viewModel.arguments.rootCategoryId,
                        promoId = viewModel.arguments.promoId,
                        searchQuery = viewModel.arguments.search,
                    ),
                ),
            )
        )
}
