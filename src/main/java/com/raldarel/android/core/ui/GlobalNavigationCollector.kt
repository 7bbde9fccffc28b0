/*
 * Converts each emitted consumable event into a navigation target through the view model's mapper
 * and passes it to the wrapped collector.
 */
package com.raldarel.android.core.ui

import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector
import navigation.NavigationEvent
import com.raldarel.android.core.ui.MainUiEvent as NavigationTarget

internal class GlobalNavigationCollector<T>(
    private val collector: FlowCollector<NavigationTarget>,
    private val viewModel: MainViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-ConsumableEvent values throw here; a null result emits nothing.
        val event = (value as ConsumableEvent<*>).consume() as NavigationEvent?
        val navigationTarget = event?.let { viewModel.navigationMapper.map(it) }
        navigationTarget?.let { collector.emit(it) }
    }
}
