/*
 * Turns each promo click into a ConditionalDiscountPromoClicked event. The clicked value is cast
 * to BasePromoItemModel, mapped to a destination with the cart as source, wrapped, and sent
 * downstream.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.core.domain.models.promo.BasePromoItemModel
import com.raldarel.android.core.ui.model.navigation.ProductSource
import kotlinx.coroutines.flow.FlowCollector

class ConditionalDiscountPromoClicksCollector(
    private val downstream: FlowCollector<Any?>,
    private val cartViewModel: CartViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a BasePromoItemModel throws ClassCastException here.
        val t = value as BasePromoItemModel
        val f = cartViewModel.promoDestinationMapper.map(t, ProductSource.CART)
        // A null mapping result still emits the event, carrying a null wrapper.
        val wrapped = f?.let { ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper(it) }
        this.downstream.emit(ApiService.ConditionalDiscountPromoClicked(wrapped))
    }
}
