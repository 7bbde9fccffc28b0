/*
 * Forwards the interactor's category-filter flow into the calling collector. SortingViewModel
 * supplies both the interactor and the navigation data whose fields form the request.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// Loads the filters for the current navigation data, toggling the loading state around the request
internal suspend fun FlowCollector<Any?>.collectCategoryFilters(viewModel: SortingViewModel, sortOptions: List<*>) {
    with(viewModel) {
        with(interactor) filters@{
            with(navigationData) {
                emitAll(
                    getCategoryFilters(searchQuery, categoryId, true, rootCategoryId, promoId, sortOptions).catch {
                        categoryFiltersErrorHandler(it)
                    }.onStart {
                        categoryFiltersLoadingStarted()
                    }.onCompletion {
                        // onCompletion runs on normal end, after a caught error and on
                        // cancellation, so loading is always reset.
                        categoryFiltersLoadingFinished()
                    }
                )
            }
        }
    }
}
