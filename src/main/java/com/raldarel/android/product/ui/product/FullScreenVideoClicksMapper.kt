/*
 * Casts each emitted value to a String URL and forwards it downstream as a video action wrapped in
 * an error-occurred state.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

internal class FullScreenVideoClicksMapper<T>(
    private val downstream: FlowCollector<ProductState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as String
        downstream.emit(
            ProductState.ErrorOccurred(
                ProductAction.ComparisonItemDelegateAdapter(url = value)
            )
        )
    }
}
