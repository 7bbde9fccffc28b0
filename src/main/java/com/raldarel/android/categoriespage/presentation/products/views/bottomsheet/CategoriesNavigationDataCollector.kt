/*
 * Turns each upstream emission into a one-shot navigation event. The emitted value is ignored, and
 * the event is built from the view model's navigation data and its full parameter list.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import com.raldarel.android.categoriespage.presentation.products.navigation.CategoryFiltersNavigationData
import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesNavigationDataCollector<T>(
    private val downstream: FlowCollector<ConsumableEvent<CategoryFiltersNavigationData>>,
    private val viewModel: FilterViewModel,
) : FlowCollector<T> {
    /**
     * The view model is read when the upstream emits, so each event carries the parameters set at
     * that moment.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            ConsumableEvent(
                CategoryFiltersNavigationData(
                    categoryId = viewModel.navigationData.categoryId,
                    searchQuery = viewModel.navigationData.searchQuery,
                    rootCategoryId = viewModel.navigationData.rootCategoryId,
                    promoId = viewModel.navigationData.promoId,
                    filters = viewModel.parameters.value.toList(),
                ),
            ),
        )
    }
}
