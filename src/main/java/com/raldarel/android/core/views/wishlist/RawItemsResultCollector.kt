/*
 * Wraps every incoming list in a successful Result, so this collector never forwards a failure.
 */
package com.raldarel.android.core.views.wishlist

import kotlinx.coroutines.flow.FlowCollector

private class RawItemsResultCollector<T>(
    private val downstream: FlowCollector<Result<List<T>>>,
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        downstream.emit(Result.success(value))
    }
}
