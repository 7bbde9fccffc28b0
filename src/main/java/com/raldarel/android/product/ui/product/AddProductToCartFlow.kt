/*
 * Turns an add-to-cart request into a stream of UI changes. A loading change comes first, then
 * whatever the add-to-cart flow emits. Any error thrown upstream is handed to the error flow,
 * which emits in its place instead of failing the collector.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import productdata.CartItemVariant
import cart.CartWarranty

internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter?>.addProductToCartClicks(
    cartVariant: Triple<CartItemVariant, Long, List<CartWarranty>>,
    viewModel: ProductViewModel
) {
    val (variant, quantity, warranties) = cartVariant
    emitAll(
        flow { ProductViewModelAddProductToCartClicksFlowAddToCart(viewModel, variant, quantity, warranties).collect(this) }
            .onStart {
                // onStart runs before the inner flow is collected, so the loading change precedes
                // any add-to-cart result.
                ProductViewModelAddProductToCartClicksFlowLoading().collect(this)
            }.catch { error ->
                ProductViewModelAddProductToCartClicksFlowError(viewModel).collect(this, error)
            }
    )
}
