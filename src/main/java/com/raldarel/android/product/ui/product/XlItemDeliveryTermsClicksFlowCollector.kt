/*
 * Maps every click, which carries no data, to one navigation event that opens the delivery terms
 * with the argument 0.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

class XlItemDeliveryTermsClicksFlowCollector(private val downstream: FlowCollector<ProductEvent>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(ProductEvent.Navigate(ProductNavigation.OpenDeliveryTerms(0)))
    }
}
