package com.raldarel.android.core.utils

import com.raldarel.android.core.domain.session.SessionState
import kotlinx.coroutines.flow.FlowCollector

// Emits the current session of each pair, skipping pairs without one.
private class MarketingCloudIdNotNullCollector<T>(
    private val downstream: FlowCollector<SessionState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Pair throws ClassCastException; the previous session is ignored.
        val (_, current) = value as Pair<SessionState?, SessionState?>
        current?.let { downstream.emit(it) }
    }
}
