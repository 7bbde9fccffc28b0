/*
 * Maps each upstream Long comparison id to an InputErrorCleared event tagged with the CART product
 * source, then forwards it downstream.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.checkout.cart.ui.ComparisonHeaderGroupDelegateAdapter.InputErrorCleared
import com.raldarel.android.core.ui.model.navigation.ProductSource
import kotlinx.coroutines.flow.FlowCollector

class CartViewModelMap6Collector<T>(
    private val downstream: FlowCollector<ApiService.Event>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A boxed non-Long value, such as an Int, fails this cast.
        val comparisonId: Long = value as Long
        downstream.emit(ApiService.Event(InputErrorCleared(comparisonId = comparisonId, source = ProductSource.CART)))
    }
}
