/*
 * Turns each emitted search string into a navigation event to the search query screen that carries
 * that string.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

class SearchesFlowCollector(private val downstream: FlowCollector<ProductEvent.Navigate>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(ProductEvent.Navigate(ProductDestination.SearchQuery(value)))
    }
}
