/*
 * Forwards a FavoriteChanged event for every value it receives, whatever the value holds.
 */
package com.raldarel.android.comparison.presentation.screens

import events.ComparisonEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteClicksCollector<T>(
    private val downstream: FlowCollector<Any>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(ComparisonEvent.FavoriteChanged)
    }
}
