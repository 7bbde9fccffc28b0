/*
 * Forwards suggestions for the query and current user to the collector. A failure is reported
 * instead of thrown.
 */
package com.raldarel.android.search.presentation.views.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.collectSuggestions(
    viewModel: SearchViewModel,
    query: String,
) {
    // A user without an id searches with an empty string.
    val userId = viewModel.userProvider.currentUser().id.orEmpty()
    emitAll(
        viewModel.searchInteractor.makeSearch(query, userId)
            .catch { viewModel.reportSuggestionFailure(it) },
    )
}
