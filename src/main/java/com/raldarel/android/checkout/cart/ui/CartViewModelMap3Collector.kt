/*
 * Adapts an untyped upstream flow into TermsToggled events for the downstream ApiService.Event
 * collector.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.checkout.cart.ui.ComparisonHeaderGroupDelegateAdapter.TermsToggled
import kotlinx.coroutines.flow.FlowCollector

class CartViewModelMap3Collector<T>(
    private val downstream: FlowCollector<ApiService.Event>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-String value throws ClassCastException here, before anything is emitted.
        val code: String = value as String
        downstream.emit(ApiService.Event(TermsToggled(code = code)))
    }
}
