package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal suspend fun FlowCollector<Unit>.observeNavigateToPromoFlow(viewModel: MainViewModel) {
    emitAll(
        FlowOperator(kotlinx.coroutines.flow.a_2.a(viewModel.promoIdsUseCase.flow), 0)
            .transformLatest { promoId -> emitPromoItem(viewModel, promoId) }
    )
}
