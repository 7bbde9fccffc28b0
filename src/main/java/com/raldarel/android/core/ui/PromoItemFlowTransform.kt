/*
 * Observes the promo item for one category and navigates to it on each emission.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<Unit>.emitPromoItem(
    viewModel: MainViewModel,
    promoCategoryId: Long
) {
    emitAll(
        viewModel.promoItemUseCase.observe(promoCategoryId)
            .map { promoItem -> viewModel.navigateToPromo(promoItem) }
            .catch { viewModel.handlePromoError(it) }
    )
}
