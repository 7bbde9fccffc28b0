/*
 * Turns each upstream emission into a one-shot navigation event built from the view model's
 * navigation data, ignoring the emitted value. Unlike CategoriesNavigationDataCollector, it
 * forwards only part of the parameters.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import com.raldarel.android.categoriespage.presentation.products.navigation.CategoryFiltersNavigationData
import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector
import model.SortingOption

internal class FilterNavigationDataCollector<T>(
    private val downstream: FlowCollector<ConsumableEvent<CategoryFiltersNavigationData>>,
    private val viewModel: FilterViewModel,
) : FlowCollector<T> {
    /**
     * Parameters are read at emission time. With sort, a mutable price range and an immutable
     * brand parameter set, the event keeps sort and brand and drops the price range.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            ConsumableEvent(
                CategoryFiltersNavigationData(
                    categoryId = viewModel.navigationData.categoryId,
                    searchQuery = viewModel.navigationData.searchQuery,
                    rootCategoryId = viewModel.navigationData.rootCategoryId,
                    promoId = viewModel.navigationData.promoId,
                    // Only the sort parameter and the non-mutable parameters are passed on
                    filters = viewModel.parameters.value
                        .filter { it.key == SortingOption.SORT_KEY || !it.isMutable },
                ),
            ),
        )
    }
}
