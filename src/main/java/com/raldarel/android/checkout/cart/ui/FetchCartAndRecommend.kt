/*
 * Loads the view model's cart source and collects it through CartRecommendationsCollector, pairing
 * each emitted list with the given cart response.
 */
package com.raldarel.android.checkout.cart.ui

import cart.CartResponse
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import recommendations.RecommendedItem

suspend fun fetchCartAndRecommend(viewModel: CartViewModel, flowCollector: FlowCollector<Pair<CartResponse, List<RecommendedItem>>>, cartResponse: CartResponse) {
    val source = viewModel.cartSource.load()
    // Throws if the coroutine was cancelled during the load, before collection starts.
    currentCoroutineContext().ensureActive()
    source.collect(CartRecommendationsCollector(flowCollector, cartResponse))
}
