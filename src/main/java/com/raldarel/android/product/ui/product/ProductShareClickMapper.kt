/*
 * Casts each value to ShareRequest and emits it downstream as ApiService.Share inside
 * ErrorOccurred; a value of any other type makes the cast throw.
 */
package com.raldarel.android.product.ui.product

import share.ShareRequest
import kotlinx.coroutines.flow.FlowCollector

class ProductShareClickMapper<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(
            ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(
                ApiService.Share(value as ShareRequest),
            ),
        )
    }
}
