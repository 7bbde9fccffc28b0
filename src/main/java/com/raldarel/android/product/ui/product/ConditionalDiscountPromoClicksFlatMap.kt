/*
 * Observes conditional discounts for a numeric id, wraps them in a MappedFlow and emits its
 * results into the collector, suspending until that flow ends.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.categoriespage.presentation.products.views.bottomsheet.MappedFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

class ConditionalDiscountPromoClicksFlatMap(
    private val viewModel: ProductViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?
    ) {
        // Accepts any Number, so an Int 42 becomes 42L; a value that is not a Number makes this
        // cast throw.
        val id = (value as Number).toLong()
        val discounts = viewModel.conditionalDiscounts.observe(id)
        // Forward the mapped discount results, starting with a loading state and turning failures into an error result
        collector.emitAll(
            MappedFlow(discounts, viewModel, 10)
                .onStart { emit(ProductResult.Loading) }
                .catch { throwable ->
                    viewModel.errorReporter().report(throwable)
                    // The catch sees failures from the discount flow, MappedFlow or onStart, but
                    // not ones thrown by the collector.
                    emit(ProductResult.Error(throwable))
                }
        )
    }
}
