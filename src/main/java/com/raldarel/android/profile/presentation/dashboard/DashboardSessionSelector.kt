/*
 * Returns the session state unchanged. No selection or filtering is applied.
 */
package com.raldarel.android.profile.presentation.dashboard

import com.raldarel.android.core.domain.session.SessionState

internal object DashboardSessionSelector {
    fun select(session: SessionState): SessionState = session
}
