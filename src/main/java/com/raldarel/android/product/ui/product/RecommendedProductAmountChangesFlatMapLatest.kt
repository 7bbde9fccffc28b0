/*
 * When the third element is present, sends an updating event, asks the interactor to update the
 * amount, and then sends an updated event. A failure goes to the error handler.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onStart

class RecommendedProductAmountChangesFlatMapLatest(private val viewModel: ProductViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Triple<Number, Any?, Long?>,
    ) {
        // toLong truncates, so an amount of 2.7 becomes 2.
        val number = value.first.toLong()
        val l = value.third
        // With a null third element the empty flow emits nothing. The Triple's second element is
        // never read.
        collector.emitAll(if (l != null) kotlinx.coroutines.flow.flow<ProductEvent> {
            viewModel.recommendedProductsInteractor.updateAmount(number, l)
            emit(ProductEvent.RecommendedAmountUpdated)
        }
            .onStart { emit(ProductEvent.RecommendedAmountUpdating) }
            .catch { RecommendedProductAmountChangesErrorHandler(viewModel)(this, it) } else emptyFlow())
    }
}
