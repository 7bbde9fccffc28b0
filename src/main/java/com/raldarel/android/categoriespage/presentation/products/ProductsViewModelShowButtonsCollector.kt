/*
 * For each upstream value, whatever it is, this collector works out from the view model's current
 * state which buttons to show and emits a ShowButtons event downstream.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.FlowCollector
import model.SortingOption

internal class ProductsViewModelShowButtonsCollector<T> internal constructor(
    private val downstream: FlowCollector<ProductsEvent>,
    private val viewModel: ProductsViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Sort shows only while customUrl is null, so an empty string still counts as set here.
        val showSort: Boolean = viewModel.arguments.customUrl == null
        // The sort parameter does not count as an active filter
        val showFilters: Boolean = viewModel.filters().any { it.key != SortingOption.SORT_KEY && it.isMutable }
        downstream.emit(ProductsEvent.ShowButtons(showSort, showFilters))
    }
}
