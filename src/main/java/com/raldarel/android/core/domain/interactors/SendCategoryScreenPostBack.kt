/*
 * Sends a category post-back only when a prepared reco exists and a category id is given, then
 * emits Unit either way.
 */
package com.raldarel.android.core.domain.interactors

import kotlinx.coroutines.flow.flow
import rtb.RtbPostBacks

//Post-back for category, sent only when categoryId is set
fun RTBInteractorImpl.sendCategoryScreenPostBack(categoryId: Long?) = flow {
    val preparedReco = getPreparedReco()
    if (preparedReco != null) {
        // A null categoryId gives a null key and skips sending; id 42 gives a key ending in
        // _category_42.
        val categoryKey = categoryId?.let { "pr_YOUR_PARTNER_ID_category_$it" }
        if (categoryKey != null) {
            RtbPostBacks.send(rtbService, preparedReco, categoryKey)
        }
    }

    emit(Unit)
}
