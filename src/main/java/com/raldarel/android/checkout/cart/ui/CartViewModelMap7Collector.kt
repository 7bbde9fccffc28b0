/*
 * Maps each upstream Long comparison id to an InputErrorCleared event tagged CART_UPSELL,
 * mirroring CartViewModelMap6Collector except for the source.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.checkout.cart.ui.ComparisonHeaderGroupDelegateAdapter.InputErrorCleared
import com.raldarel.android.core.ui.model.navigation.ProductSource
import kotlinx.coroutines.flow.FlowCollector

class CartViewModelMap7Collector<T>(
    private val downstream: FlowCollector<ApiService.Event>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val comparisonId: Long = value as Long
        // Only the source value separates this event from the CART one for the same comparison id.
        downstream.emit(ApiService.Event(InputErrorCleared(comparisonId = comparisonId, source = ProductSource.CART_UPSELL)))
    }
}
