/*
 * Clears the loading flag; collectCategoryFilters calls it when the filters flow completes.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

internal suspend fun SortingViewModel.categoryFiltersLoadingFinished() {
    loading.value = false
}
