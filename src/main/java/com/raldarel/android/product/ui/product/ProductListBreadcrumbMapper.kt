/*
 * Turns each emitted number into a Long, wraps it in ApiService.Breadcrumb inside ErrorOccurred
 * and emits it downstream; 12 becomes 12L and 3.7 becomes 3.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

class ProductListBreadcrumbMapper<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(
            ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(
                ApiService.Breadcrumb((value as Number).toLong()),
            ),
        )
    }
}
