package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import catalog.CartItemVariant
import catalog.WarrantyOption

private suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter?>.addProductToCartClicks(
    cartVariant: Triple<CartItemVariant?, Long, List<WarrantyOption>?>,
    viewModel: ProductViewModel
) {
    val (variant, quantity, warranties) = cartVariant
    // onStart emits the started change before the add runs. catch sends upstream failures to the
    // error handler, so the collector doesn't end with an exception.
    emitAll(
        flow { addProductToCart(viewModel, variant, quantity, warranties) }
            .onStart {
                addProductToCartStarted()
            }.catch { error ->
                with(viewModel) {
                    handleAddProductToCartError(error)
                }
            }
    )
}
