/*
 * Forwards each Unit signal from upstream as the ComparisonHeaderGroupViewHolder event, which
 * carries no data.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector

class CartViewModelMap5Collector<T>(
    private val downstream: FlowCollector<ApiService.Event>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast only checks the type, and its result is discarded.
        value as Unit
        downstream.emit(ApiService.Event(ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder))
    }
}
