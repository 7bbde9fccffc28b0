/*
 * Replaces every value it receives with a Refreshed event, ignoring the value's content.
 */
package com.raldarel.android.comparison.presentation.screens

import events.ComparisonEvent
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteProductMapCollector<T>(private val downstream: FlowCollector<Any>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(ComparisonEvent.Refreshed)
    }
}
