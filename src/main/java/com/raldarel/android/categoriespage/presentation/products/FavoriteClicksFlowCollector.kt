/*
 * Turns each favorite click into ProductsEvent.ItemClicked for the downstream collector, ignoring
 * the product id and flag.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteClicksFlowCollector(
    private val downstream: FlowCollector<ProductsEvent>,
) : FlowCollector<Pair<Long, Boolean>> {

    override suspend fun emit(value: Pair<Long, Boolean>) =
        downstream.emit(ProductsEvent.ItemClicked)
}
