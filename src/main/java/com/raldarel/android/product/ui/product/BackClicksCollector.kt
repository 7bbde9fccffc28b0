/*
 * For every upstream value, emits a Navigate result carrying ProductNavigation.Back; the value's
 * content plays no part.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

class BackClicksCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(
            ProductResult.Navigate(
                ProductNavigation.Back
            )
        )
    }
}
