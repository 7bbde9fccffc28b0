/*
 * Turns each compare click into a plain ProductsEvent.ItemClicked for the downstream collector,
 * ignoring the triple's id, image and flag.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.FlowCollector

internal class CompareClicksFlowCollector(
    private val downstream: FlowCollector<ProductsEvent>,
) : FlowCollector<Triple<Long, String?, Boolean>> {

    override suspend fun emit(value: Triple<Long, String?, Boolean>) =
        downstream.emit(ProductsEvent.ItemClicked)
}
