package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import recommendations.RecommendedItem

class RecommendedItemAddToCartFlatMapLatest(private val viewModel: CartViewModel) :
    suspend (FlowCollector<Any?>, RecommendedItem) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, item: RecommendedItem) {
        collector.emitAll(flow<Any?> {
            // Every item added to the cart is mapped to a success state
            flow<Any> {
                viewModel.apply {
                    recommendationsInteractor.sessionSyncInteractor.addProductToCart(item.productId, 1, emptyList())
                    emit(item)
                }
            }.collect(RecommendedItemAddToCartMap(this))
        }.onStart {
            // Loading is emitted before addToCart runs, so the UI shows progress for the whole
            // call.
            emit(CartActionState.Loading)
        }.catch { restError ->
            viewModel.apply {
                // Any failure from addToCart or the Success mapping ends here. It is recorded,
                // shown and emitted as Error, and is not rethrown to the collector.
                crashReporter().record(restError)
                showError(restError, null)
                emit(CartActionState.Error(restError))
            }
        })
    }

}
