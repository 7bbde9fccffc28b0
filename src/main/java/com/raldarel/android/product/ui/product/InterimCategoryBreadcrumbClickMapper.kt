/*
 * Forwards each clicked value downstream as an action that carries a Long slug, wrapped in an
 * error-occurred state.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

internal class InterimCategoryBreadcrumbClickMapper<T>(
    private val downstream: FlowCollector<ProductState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any Number is converted with toLong, so 3.9 becomes 3, and a non-number throws
        // ClassCastException.
        downstream.emit(
            ProductState.ErrorOccurred(
                ProductAction.SearchInputDelegateAdapter(
                    slug = (value as Number).toLong()
                )
            )
        )
    }
}
