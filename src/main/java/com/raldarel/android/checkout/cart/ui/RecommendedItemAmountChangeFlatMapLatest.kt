/*
 * Runs one quantity change for a recommended item. It emits Loading, then Success once
 * changeProductQuantity returns, or Error after a failure from that call is recorded and shown,
 * without rethrowing it.
 */
package com.raldarel.android.checkout.cart.ui

import amounts.RecommendedItemAmountChange
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class RecommendedItemAmountChangeFlatMapLatest(private val viewModel: CartViewModel) :
    suspend (FlowCollector<Any?>, RecommendedItemAmountChange) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, change: RecommendedItemAmountChange) {
        collector.emitAll(flow<Any> {
            viewModel.apply {
                recommendationsInteractor.sessionSyncInteractor.changeProductQuantity(change.productId, change.amount)
                // Unit only signals that the call finished; the map below turns it into Success,
                // so Success follows only a call that returned normally.
                emit(Unit)
            }
        }.map<Any, Any?> { CartActionState.Success }.onStart {
            emit(CartActionState.Loading)
        }.catch { restError ->
            viewModel.apply {
                crashReporter().record(restError)
                showError(restError, null)
                emit(CartActionState.Error(restError))
            }
        })
    }

}
