/*
 * Forwards each emitted Lazy's value to the wrapped collector, forcing it only at emission time.
 */
package com.raldarel.android.core.base.store

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveMapCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Lazy<T>> {

    override suspend fun emit(value: Lazy<T>) = collector.emit(value.value)
}
