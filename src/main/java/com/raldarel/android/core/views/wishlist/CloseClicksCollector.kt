/*
 * Turns every incoming value, whatever it holds, into a LoadingStarted action carrying Dismiss,
 * which the reducer stores as the event without touching the loading flags.
 */
package com.raldarel.android.core.views.wishlist

import kotlinx.coroutines.flow.FlowCollector

private class CloseClicksCollector<T>(
    private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(
            ComparisonHeaderGroupDelegateAdapter.LoadingStarted(WishlistEvent.Dismiss)
        )
    }
}
