/*
 * Emits NoChange downstream for each upstream value; the value itself is never read.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

class AttributeClicksCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(ProductResult.NoChange)
    }
}
