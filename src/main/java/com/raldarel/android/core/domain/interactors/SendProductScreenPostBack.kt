/*
 * Sends a product-screen post-back keyed by offer id when a prepared reco exists, then emits Unit
 * either way.
 */
package com.raldarel.android.core.domain.interactors

import kotlinx.coroutines.flow.flow
import rtb.RtbPostBacks

//Post-back for product screen (offerId needed)
fun RTBInteractorImpl.sendProductScreenPostBack(offerId: Long) = flow {
    val preparedReco = getPreparedReco()
    if (preparedReco != null) {
        // Offer id 7 gives a key ending in _offer_7.
        RtbPostBacks.send(rtbService, preparedReco, "pr_YOUR_PARTNER_ID_offer_$offerId")
    }

    emit(Unit)
}
