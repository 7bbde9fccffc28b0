package com.raldarel.android.checkout.review.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Emits the pay flow events for a pay click: the payment result mapped to its destination,
 * a loading event on start and an error event on failure.
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun FlowCollector<Any?>.payClicksFlatMapLatest(
    viewModel: CheckoutReviewViewModel,
    @Suppress("UNUSED_PARAMETER") proceed: Unit,
) {
    val payFlow = viewModel.paymentInteractor.fetch()
        .map { it.paymentMethodSelection }
        .onEach {
            // Runs for each result before PayResultCollector maps and emits it.
            viewModel.sessionState.update(ResetSessionState)
            viewModel.pendingItems.clear()
            viewModel.payEvents.emitClear()
        }
        .let { upstream -> flow<Any?> { upstream.collect(PayResultCollector(this, viewModel)) } }
        .onStart { emit(CheckoutEvent.PayLoading) }
        .catch { error ->
            viewModel.errorLogger().log(error)
            // Failures from fetching, clearing or mapping become one PayError and end this flow.
            emit(CheckoutEvent.PayError(error))
        }
    emitAll(payFlow)
}
