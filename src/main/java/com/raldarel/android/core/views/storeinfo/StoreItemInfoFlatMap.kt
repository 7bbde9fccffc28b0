/*
 * Combines session and comparison state into a current store id, selected store first, and feeds
 * each id to StoreInfoItemMapEmitter for the given item.
 */
package com.raldarel.android.core.views.storeinfo

import com.raldarel.android.core.domain.models.store.StoreItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class StoreItemInfoFlatMap(
    private val viewModel: StoreInfoViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>, item: StoreItem) {
        // combine waits for one value from each source, then recomputes on every later emission
        // from either.
        combine(
            viewModel.sessionStateProvider.sessionState(),
            viewModel.comparisonProvider.comparisonState(),
        ) { selectedStore, comparisonState ->
            StoreInfoItemCombiner()(selectedStore, comparisonState)
        }.collect(
            StoreInfoItemMapEmitter(downstream = collector, storeItem = item)
        )
    }
}
