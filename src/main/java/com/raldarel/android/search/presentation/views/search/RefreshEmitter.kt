/*
 * Emits a refresh signal without changing the query or the loading flag.
 */
package com.raldarel.android.search.presentation.views.search

internal suspend fun SearchViewModel.emitRefresh() {
    refreshSignal.tryEmit(Unit)
}
