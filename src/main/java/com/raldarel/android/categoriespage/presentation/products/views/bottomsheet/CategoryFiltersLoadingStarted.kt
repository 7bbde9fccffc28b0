/*
 * Sets the loading flag; collectCategoryFilters calls it before the filters flow starts.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

internal suspend fun SortingViewModel.categoryFiltersLoadingStarted() {
    loading.value = true
}
