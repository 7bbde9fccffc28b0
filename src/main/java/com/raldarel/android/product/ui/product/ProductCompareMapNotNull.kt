/*
 * Collector that turns each list of compared products into a pair: the selected variant as a
 * ComparisonProduct, built from its first gallery URL and id, and whether that variant is already
 * being compared.
 */
package com.raldarel.android.product.ui.product

import comparisonproducts.ComparisonProduct
import kotlinx.coroutines.flow.FlowCollector
import productdata.CartItemVariant

class ProductCompareMapNotNull(
    private val collector: FlowCollector<Any?>,
    private val viewModel: ProductViewModel,
    private val selection: CartItemVariant
) : FlowCollector<List<ComparisonProduct>> {

    override suspend fun emit(value: List<ComparisonProduct>) {
        val id = selection.id
        // True when any listed product has the variant's id; an empty list gives false.
        val isCompare = value.any { it.id() == id }
        val firstSource = viewModel.galleryMapper.map(selection.images).firstOrNull()
        val url = firstSource?.url()
        // If the variant has no gallery sources or the first one has no URL, the list is dropped
        // and nothing is emitted.
        if (url != null) {
            val product = ComparisonProduct(url, id)
            collector.emit(Pair(product, isCompare))
        }
    }
}
