/*
 * Forwards only successful values; a failed Result is dropped without emitting anything or
 * reporting its error.
 */
package com.raldarel.android.core.views.wishlist

import kotlinx.coroutines.flow.FlowCollector

private class SaveNotNullCollector<T : Any>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        value.getOrNull()?.let {
            downstream.emit(it)
        }
    }
}
