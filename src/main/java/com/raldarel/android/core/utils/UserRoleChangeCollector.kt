package com.raldarel.android.core.utils

import com.raldarel.android.core.domain.session.SessionState
import kotlinx.coroutines.flow.FlowCollector

// Passes on (previous, current) pairs only when a session appears or its role or user changes.
private class UserRoleChangeCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val (prev, current) = value as Pair<SessionState?, SessionState?>
        // A change in either role or user id passes the pair on; a session ending, with current
        // null, never does.
        if ((prev == null && current != null) ||
            (prev != null &&
                current != null &&
                (prev.role != current.role || prev.userId != current.userId))
        ) {
            downstream.emit(value)
        }
    }
}
