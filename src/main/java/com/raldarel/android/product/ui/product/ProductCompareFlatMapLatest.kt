/*
 * Builds a comparison flow for one product and compare flag, and forwards everything it emits to
 * the outer collector through emitAll, which suspends until that inner flow finishes.
 */
package com.raldarel.android.product.ui.product

import comparisonproducts.ComparisonProduct
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class ProductCompareFlatMapLatest(
    private val viewModel: ProductViewModel
) {

    suspend fun handle(collector: FlowCollector<Any?>, value: Pair<ComparisonProduct, Boolean>) {
        val product = value.first
        val isCompare = value.second
        collector.emitAll(flow<Any?> {
            productCompareAction(isCompare, viewModel, product)
        }.onStart {
            // onStart runs before the flow body and catch sits below both, so a failure in
            // productCompareStart or productCompareAction is turned into an error event instead of
            // propagating; failures thrown by the outer collector itself are not caught here.
            productCompareStart()
        }.catch { cause ->
            ProductCompareErrorHandler(viewModel).handle(this, cause)
        })
    }
}
