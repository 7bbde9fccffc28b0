/*
 * Turns each Unit click into a navigation event to the search query screen with no query text.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

class SearchClicksFlowCollector(private val downstream: FlowCollector<ProductEvent.Navigate>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(ProductEvent.Navigate(ProductDestination.SearchQuery(null)))
    }
}
