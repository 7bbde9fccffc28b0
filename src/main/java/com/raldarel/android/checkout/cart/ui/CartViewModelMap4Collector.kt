/*
 * Wraps each upstream ValidationError in a ValidationFailed event and forwards it downstream as an
 * ApiService.Event.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.checkout.cart.ui.ComparisonHeaderGroupDelegateAdapter.ValidationFailed
import kotlinx.coroutines.flow.FlowCollector
import validation.ValidationError

class CartViewModelMap4Collector<T>(
    private val downstream: FlowCollector<ApiService.Event>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value type fails this cast, so nothing reaches downstream.
        val field: ValidationError = value as ValidationError
        downstream.emit(ApiService.Event(ValidationFailed(field = field)))
    }
}
