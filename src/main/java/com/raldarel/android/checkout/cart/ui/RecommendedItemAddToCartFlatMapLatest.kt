package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import recommendations.RecommendedItem

class RecommendedItemAddToCartFlatMapLatest(private val viewModel: CartViewModel) :
    suspend (FlowCollector<Any?>, RecommendedItem) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>, p2: RecommendedItem) {
        p1.emitAll(flow<Any?> {
            // Every item added to the cart is mapped to a success state
            flow<Any> {
                viewModel.apply {
                    recommendationsInteractor.sessionSyncInteractor.addProductToCart(p2.productId, 1, emptyList())
                    emit(p2)
                }
            }.collect(RecommendedItemAddToCartMap(this))
        }.onStart {
            // Loading is emitted before addToCart runs, so the UI shows progress for the whole
            // call.
            emit(CartActionState.Loading)
        }.catch { restError ->
            viewModel.apply {
                // Any failure from addToCart or the Success mapping ends here. It is recorded,
                // shown and emitted as Error, and is not rethrown to p1.
                crashReporter().record(restError)
                showError(restError, null)
                emit(CartActionState.Error(restError))
            }
        })
    }

}
