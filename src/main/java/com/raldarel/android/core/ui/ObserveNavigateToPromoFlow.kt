/*
 * Feeds each unhandled promo id into the promo item stream, forwarding its Unit results
 * downstream.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest

internal suspend fun FlowCollector<Unit>.observeNavigateToPromoFlow(viewModel: MainViewModel) {
    emitAll(
        viewModel.promoIdsUseCase.events.filterNotNull().mapNotNull { it.getContentIfNotHandled() }
            .transformLatest { promoId -> emitPromoItem(viewModel, promoId) }
    )
}
