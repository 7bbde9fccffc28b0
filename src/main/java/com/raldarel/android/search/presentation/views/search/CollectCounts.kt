/*
 * Forwards the item counts for an id to the collector. A failure is reported rather than thrown,
 * and the count stream then ends.
 */
package com.raldarel.android.search.presentation.views.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.collectCounts(
    viewModel: SearchViewModel,
    id: Long?,
) {
    emitAll(
        viewModel.searchInteractor.countItems(id)
            .catch { viewModel.reportCountFailure(it) },
    )
}
