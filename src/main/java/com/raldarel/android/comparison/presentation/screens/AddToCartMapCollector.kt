/*
 * Adapts any flow to comparison actions: each value received is dropped, and
 * ComparisonAction.ItemAdded is sent downstream in its place.
 */
package com.raldarel.android.comparison.presentation.screens

import comparisonstate.ComparisonAction
import kotlinx.coroutines.flow.FlowCollector

internal class AddToCartMapCollector<T>(
    private val downstream: FlowCollector<ComparisonAction>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(ComparisonAction.ItemAdded)
    }
}
