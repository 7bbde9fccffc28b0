package com.raldarel.android.core.utils

import com.raldarel.android.core.domain.session.SessionState

// Shifts the window: the old current session becomes the previous one.
private fun Pair<SessionState?, SessionState?>.previousAndCurrentRole(
    it: SessionState?,
) = Pair(second, it)

/**
 * Same shift as previousAndCurrentRole: (A, B) given C becomes (B, C).
 */
private fun Pair<SessionState?, SessionState?>.previousAndCurrentMarketingCloudId(
    it: SessionState?,
) = Pair(second, it)
