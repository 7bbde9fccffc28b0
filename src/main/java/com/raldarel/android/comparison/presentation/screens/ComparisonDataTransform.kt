/*
 * Builds the live stream of comparison actions from the repository's observed items. Items are
 * converted and deduplicated first, then combined with the session state and later with the
 * enabled flag before they become actions. Each combine waits for both sources to emit and then
 * re-emits whenever either one changes.
 */
package com.raldarel.android.comparison.presentation.screens

import comparisonstate.ComparisonAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

internal class ComparisonDataTransform(
    private val viewModel: ComparisonViewModel
) {
    suspend fun transform(collector: FlowCollector<ComparisonAction>, value: Unit) {
        collector.emitAll(
            viewModel.comparisonRepository.observeItems()
                .toComparisonItems()
                .distinctUntilChanged()
                .combine(viewModel.sessionStateFlow.state()) { items, enabled ->
                    items to enabled
                }
                .comparisonItemsFlowLatest(viewModel)
                .combine(viewModel.enabledFlow) { items, enabled ->
                    items to enabled
                }
                .switchComparisonItems(viewModel)
                .toComparisonActions()
                .onStart { comparisonDataFlowStart() }
                .catch { comparisonDataFlowError(viewModel = viewModel) }
        )
    }
}
