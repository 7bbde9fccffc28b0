package com.raldarel.android.core.utils

import com.raldarel.android.core.domain.session.SessionState
import kotlinx.coroutines.flow.FlowCollector

// Passes on (previous, current) pairs only when a session appears or its marketing cloud id changes.
private class MarketingCloudIdFilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: a value that is not a Pair throws ClassCastException.
        val (prev, current) = value as Pair<SessionState?, SessionState?>
        // A session ending, with current null, is never passed on.
        if ((prev == null && current != null) ||
            (prev != null && current != null && prev.marketingCloudId != current.marketingCloudId)
        ) {
            downstream.emit(value)
        }
    }
}
