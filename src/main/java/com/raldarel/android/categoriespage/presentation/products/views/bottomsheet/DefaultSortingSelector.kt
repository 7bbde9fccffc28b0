/*
 * Sets the first sorting option as the active filter, but only while no filter values are set yet.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import dto.SortingDto

internal class DefaultSortingSelector(
    private val viewModel: FilterViewModel,
) {
    operator fun invoke(
        list: List<SortingDto>,
    ) {
        if (viewModel.filterValues.value.isEmpty()) {
            list.firstOrNull()
                ?.let { viewModel.updateFilter(key = it.value, true, null) }
        }
    }
}
