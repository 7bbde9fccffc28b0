/*
 * Converts each upstream value into a ProductsEvent.Refresh sent to the downstream collector.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeFlowMapCollector<T>(
    private val downstream: FlowCollector<ProductsEvent>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not Unit.
        val unit = value as Unit
        downstream.emit(ProductsEvent.Refresh)
    }
}
