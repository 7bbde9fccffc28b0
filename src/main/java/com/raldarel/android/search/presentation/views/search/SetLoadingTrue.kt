/*
 * Raises the loading flag just before the search-item stream starts collecting.
 */
package com.raldarel.android.search.presentation.views.search

internal suspend fun SearchViewModel.setLoadingTrue() {
    isLoading.value = true
}
