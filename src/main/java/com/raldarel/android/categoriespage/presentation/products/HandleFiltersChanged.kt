/*
 * Rebuilds paging for new filters and then signals that the filters changed.
 */
package com.raldarel.android.categoriespage.presentation.products

import com.raldarel.android.core.ui.model.FilterParameter

internal suspend fun ProductsViewModel.handleFiltersChanged(filters: List<FilterParameter>) =
    createPagingDataHolder(
        filters = filters,
    ).let { pagingDataHolder = it }
        .also { filtersChangedFlow.tryEmit(Unit) }
