/*
 * Converts each Unit emission into the fixed BarUiEvent.ComparisonHeaderGroupViewHolder event and
 * passes it downstream; the emission carries no data.
 */
package com.raldarel.android.frontpage.ui

import kotlinx.coroutines.flow.FlowCollector

class OnResumeMapCollector(
    private val downstream: FlowCollector<BarUiEvent>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(
            BarUiEvent.ComparisonHeaderGroupViewHolder
        )
    }
}
