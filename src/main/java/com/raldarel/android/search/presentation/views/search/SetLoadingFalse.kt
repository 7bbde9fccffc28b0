/*
 * Clears the loading flag when the search-item stream completes, even after a failure.
 */
package com.raldarel.android.search.presentation.views.search

internal suspend fun SearchViewModel.setLoadingFalse() {
    isLoading.value = false
}
