/*
 * Clears the query first, so any refresh that follows reads it as empty.
 */
package com.raldarel.android.search.presentation.views.search

suspend fun SearchViewModel.clearSearchQuery() {
    searchQuery.value = ""
    refreshSignal.tryEmit(Unit)
}
