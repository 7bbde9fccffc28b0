/*
 * For each upstream value, whatever it is, this collector emits a navigation event to the category
 * filters destination. The event carries the view model's current arguments and filter list.
 */
package com.raldarel.android.categoriespage.presentation.products

import com.raldarel.android.categoriespage.presentation.products.navigation.CategoryFiltersNavigationData
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsViewModelSortClicksCollector<T> internal constructor(
    private val downstream: FlowCollector<ProductsEvent>,
    private val viewModel: ProductsViewModel
) : FlowCollector<T> {

    /**
     * Arguments and filters are read at emit time, so every click sends the state as it is at that
     * moment.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            ProductsEvent.Navigate(
                ProductsNavigation.ToCategoryFilters(
                    CategoryFiltersNavigationData(
                        categoryId = viewModel.arguments.categoryId,
                        searchQuery = viewModel.arguments.search,
                        rootCategoryId = viewModel.arguments.rootCategoryId,
                        promoId = viewModel.arguments.promoId,
                        filters = viewModel.filters()
                    )
                )
            )
        )
    }
}
