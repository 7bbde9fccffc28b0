/*
 * Casts each promo item to BasePromoItemModel, routes it through the view model's promo router
 * with the product source, and emits a message state downstream that carries the routed action.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.core.domain.models.promo.BasePromoItemModel
import com.raldarel.android.core.ui.model.navigation.ProductSource
import kotlinx.coroutines.flow.FlowCollector

internal class ConditionalDiscountPromoMapper<T>(
    private val downstream: FlowCollector<ProductState>,
    private val viewModel: ProductViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value of any other type throws ClassCastException.
        val item = value as BasePromoItemModel
        val setting = viewModel.promoRouter.route(item, ProductSource.PRODUCT)
        // A promo without a route emits no action
        val message = setting?.let { ProductAction.ComparisonItem(setting = it) }
        downstream.emit(ProductState.MessageReceived(message))
    }
}
