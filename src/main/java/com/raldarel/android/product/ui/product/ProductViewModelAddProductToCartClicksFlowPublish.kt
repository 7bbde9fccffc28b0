/*
 * Writes only the Triple's quantity into the view model's cartAddedId; the variant and warranties
 * are unused.
 */
package com.raldarel.android.product.ui.product

import productdata.CartItemVariant
import cart.CartWarranty

internal class ProductViewModelAddProductToCartClicksFlowPublish(private val viewModel: ProductViewModel) {
    fun publish(item: Triple<CartItemVariant, Long, List<CartWarranty>>) {
        viewModel.cartAddedId.value = item.second
    }
}
