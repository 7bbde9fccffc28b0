/*
 * Turns each tyre information click into a navigation event whose URL opens the document link
 * inside the Google Docs viewer.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector
import tyres.TyreInformation

class TyreInformationClicksFlowCollector(private val downstream: FlowCollector<ProductEvent.Navigate>) : FlowCollector<TyreInformation> {
    // Opens the tyre document through the Google Docs viewer.
    override suspend fun emit(value: TyreInformation) {
        // Because embedded=true comes before url=, the document link is always the last query
        // parameter.
        downstream.emit(ProductEvent.Navigate(ProductDestination.TyreInformationUrl("https://docs.google.com/gview?embedded=true&url=" + value.url)))
    }
}
