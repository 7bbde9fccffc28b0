/*
 * For each event, discards its content and re-emits all values of viewModel.selectedStore into
 * collector, suspending while that flow runs.
 */
package com.raldarel.android.core.views.storeinfo

import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SelectedStoreFlatMap(
    private val viewModel: StoreInfoViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, `value`: ConsumableEvent<Unit>) {
        collector.emitAll(viewModel.selectedStore)
    }
}
