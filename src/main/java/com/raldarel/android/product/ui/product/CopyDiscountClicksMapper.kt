/*
 * Wraps each clicked discount string in a copy action and emits it downstream inside an
 * error-occurred state.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

internal class CopyDiscountClicksMapper<T>(
    private val downstream: FlowCollector<ProductState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as String
        downstream.emit(ProductState.ErrorOccurred(ProductAction.CopyDiscount(value)))
    }
}
