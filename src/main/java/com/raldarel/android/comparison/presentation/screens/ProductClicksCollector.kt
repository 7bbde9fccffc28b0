/*
 * Turns each clicked product id into a navigation action that opens that product's details, marked
 * as coming from comparison.
 */
package com.raldarel.android.comparison.presentation.screens

import com.raldarel.android.core.ui.model.navigation.ProductSource
import kotlinx.coroutines.flow.FlowCollector
import navigation.ComparisonAction
import navigation.ComparisonDestination

internal class ProductClicksCollector<T>(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any Number works here, since toLong truncates, so 3.9 becomes product 3; a non-number
        // throws ClassCastException.
        val productId = (value as Number).toLong()
        downstream.emit(
            ComparisonAction.Navigate(
                ComparisonDestination.ProductDetails(
                    productId,
                    ProductSource.COMPARISON,
                )
            )
        )
    }
}
