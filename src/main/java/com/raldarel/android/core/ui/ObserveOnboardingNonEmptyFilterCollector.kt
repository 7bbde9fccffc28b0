/*
 * Passes list values on to the downstream collector and silently drops empty lists.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector

class ObserveOnboardingNonEmptyFilterCollector<T : List<*>>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
