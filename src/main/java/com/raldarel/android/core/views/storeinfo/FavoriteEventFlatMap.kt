/*
 * On each favorite event, runs setFavorite for the shown store with favoriteState true while it
 * runs; the inner flow emits nothing, so emitAll just waits until it ends.
 */
package com.raldarel.android.core.views.storeinfo

import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FavoriteEventFlatMap(
    private val viewModel: StoreInfoViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>, `value`: ConsumableEvent<Unit>) {
        // onCompletion sits above catch, so the flag resets even when setFavorite throws, before
        // handleError receives that error.
        collector.emitAll(
            flow<Unit> { FavoriteEventFlowBlock(viewModel).apply { invoke() } }.onStart {
                FavoriteEventOnStart(viewModel).apply { invoke() }
            }.onCompletion {
                FavoriteEventOnCompletion(viewModel).apply { invoke(it) }
            }.catch {
                FavoriteEventOnError(viewModel).apply { invoke(it) }
            }
        )
    }
}
