/*
 * Emits ProductsEvent.Refresh downstream for every upstream value, ignoring the value of any type.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.FlowCollector

internal class ProductsRefreshCollector<T>(
    private val downstream: FlowCollector<ProductsEvent>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(ProductsEvent.Refresh)
    }
}
