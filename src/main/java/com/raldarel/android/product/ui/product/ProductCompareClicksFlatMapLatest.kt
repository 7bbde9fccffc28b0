/*
 * Handles a compare click by toggling the selected variant in the comparison list, emitting
 * Cleared before the change and ComparisonUpdated after it.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

internal suspend fun FlowCollector<Any?>.productCompareClicksFlatMapLatest(
    trigger: Unit,
    viewModel: ProductViewModel,
) {
    // The variant is read once, when the click arrives.
    val variant = viewModel.selectedVariant.value
    val compareFlow: Flow<Any?> = if (variant == null) {
        // With no selected variant nothing is emitted, so the click does nothing.
        emptyFlow()
    } else {
        viewModel.compareRepository.comparisonProducts
            .take(1)
            // Pairs whether the variant is already compared with its comparison product
            .map { products ->
                val product = viewModel.toComparisonProduct(variant)
                // The variant counts as compared when any listed product has the same id.
                products.any { it.id() == product.id() } to product
            }
            .flatMapLatest { (isCompare, product) ->
                flow<Any?> { productCompareTrigger(isCompare, viewModel, product) }
                    .onStart { productCompareCleared() }
            }
    }
    emitAll(compareFlow)
}
