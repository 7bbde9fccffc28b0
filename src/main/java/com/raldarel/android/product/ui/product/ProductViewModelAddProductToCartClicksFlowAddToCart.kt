/*
 * Syncs one chosen variant, quantity and warranty list through the view model's session sync
 * interactor, then emits a single event wrapping UpsellData for the variant's product id.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.product.ui.upsell.models.navigation.UpsellData
import kotlinx.coroutines.flow.FlowCollector
import cart.CartWarranty
import productdata.CartItemVariant

internal class ProductViewModelAddProductToCartClicksFlowAddToCart(
    private val viewModel: ProductViewModel,
    private val variant: CartItemVariant,
    private val quantity: Long,
    private val warranties: List<CartWarranty>
) {
    suspend fun collect(
        downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter.Events>
    ) {
        viewModel.sessionSyncInteractor.sync(
            variantId = variant.variantId,
            quantityId = quantity,
            warranties = warranties
        )
        // Reached only after sync returns; if sync throws, nothing is emitted and the exception
        // goes to the caller.
        downstream.emit(ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder(ApiService.UpsellLoaded(UpsellData(variant.productId))))
    }
}
