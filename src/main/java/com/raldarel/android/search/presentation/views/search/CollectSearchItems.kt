/*
 * Runs one search for the current query and user, and forwards each list of results to the
 * collector.
 */
package com.raldarel.android.search.presentation.views.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<Any?>.collectSearchItems(
    viewModel: SearchViewModel,
    value: Unit,
) {
    // The query is read once per call, so a later edit needs a new call to take effect.
    val query = viewModel.searchQuery.value
    val userId = viewModel.userProvider.currentUser().id.orEmpty()
    val observed = viewModel.searchInteractor
        .observe(userId, query)
        .onStart { viewModel.setLoadingTrue() }
        .onCompletion { viewModel.setLoadingFalse() }
        .onEach { viewModel.loadItemIds(it) }
    // Failures in the id lookup are also reported here and then end the stream.
    emitAll(observed.catch { viewModel.reportItemIdsFailure(it) })
}
