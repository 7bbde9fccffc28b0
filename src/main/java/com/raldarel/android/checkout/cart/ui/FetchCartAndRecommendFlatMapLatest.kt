/*
 * Builds and forwards the cart data stream. Stored cart items and expand-state values are
 * combined, and each combination passes through a recommendation loader. The latest result is then
 * transformed for the view model.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.categoriespage.presentation.promo.promocategories.TransformingFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal suspend fun fetchCartAndRecommendFlatMapLatest(collector: FlowCollector<Any?>, value: Unit, cartViewModel: CartViewModel) {
    val local = cartViewModel.cartItemsRepository.observeItems()
    val server = cartViewModel.expandStateService.observe()
    // A new item list or a new expand-state value causes a re-emission, and the selector passes
    // the expand-state value through unchanged.
    val combined = combine(local, server, ::cartRecommendSelector)
    val recommendLoader = CartRecommendLoader(cartViewModel)
    // transformLatest cancels the transform still running for an older value when a newer one
    // arrives.
    val merged = TransformingFlow(combined, recommendLoader, 13).transformLatest(FetchCartLatestTransform(cartViewModel))
    // Suspends for as long as the merged flow keeps emitting.
    collector.emitAll(merged)
}
