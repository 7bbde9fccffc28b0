/*
 * Sends the fixed home post-back when a prepared reco exists, then emits Unit either way.
 */
package com.raldarel.android.core.domain.interactors

import kotlinx.coroutines.flow.flow
import rtb.RtbPostBacks

//Post-back for home page
fun RTBInteractorImpl.sendHomeScreenPostBack() = flow {
    val preparedReco = getPreparedReco()
    if (preparedReco != null) {
        RtbPostBacks.send(rtbService, preparedReco, "pr_YOUR_PARTNER_ID_home")
    }

    // Collectors get one Unit even when no reco was prepared.
    emit(Unit)
}
