package com.raldarel.android.search.presentation.views.search

// The combined values are not used; only the update itself matters.
internal suspend fun SearchViewModel.combineSearchResults(items: List<*>, query: String) {
}
