/*
 * Filters a flow so that only values equal to Lifecycle.Event.ON_CREATE reach the downstream
 * collector, and every other value is dropped.
 */
package com.raldarel.android.core.ui.webview

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshesFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value == Lifecycle.Event.ON_CREATE) {
            downstream.emit(value)
        }
    }
}
