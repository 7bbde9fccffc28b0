/*
 * Forwards only the snapshot of each comparison state to the wrapped collector.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import comparison.ComparisonState
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class ComparisonStateCollector<T>(
    val downstream: FlowCollector<T>,
) : FlowCollector<ComparisonState> {

    override suspend fun emit(value: ComparisonState) = downstream.emit(
        value = value.snapshot as T
    )
}
