/*
 * Session transform that returns a copy with activeOrder set to null and the other fields kept.
 */
package com.raldarel.android.checkout.review.ui

import com.raldarel.android.core.domain.session.SessionState

internal object ResetSessionState : (SessionState) -> SessionState {
    override fun invoke(sessionState: SessionState): SessionState = sessionState.copy(activeOrder = null)
}
