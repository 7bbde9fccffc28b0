/*
 * Maps each upstream IndexedValue that wraps a Boolean to a view type and emits it downstream:
 * true gives GRID and false gives LINEAR.
 */
package com.raldarel.android.categoriespage.presentation.products

import com.raldarel.android.categoriespage.presentation.products.ProductsFragmentState.ViewType
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsFlowMapCollector<T>(
    private val downstream: FlowCollector<ViewType>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The index is ignored, and the casts throw for anything that is not an IndexedValue
        // holding a Boolean.
        val grid = (value as IndexedValue<*>).value as Boolean
        val viewType = if (grid) ViewType.GRID else ViewType.LINEAR
        downstream.emit(viewType)
    }
}
