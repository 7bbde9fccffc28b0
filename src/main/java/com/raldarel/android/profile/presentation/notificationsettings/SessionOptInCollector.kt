/*
 * Maps each session state to its logged-in flag and forwards that flag to the wrapped collector.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import com.raldarel.android.core.domain.session.SessionState
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class SessionOptInCollector<T>(
    val downstream: FlowCollector<T>,
) : FlowCollector<SessionState> {

    override suspend fun emit(value: SessionState) = downstream.emit(value.isLoggedIn as T)
}
