/*
 * Emits a single state to the given collector to signal that the input error has been cleared.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

internal class ConditionalDiscountPromoInputClearedEmitter {
    suspend operator fun invoke(collector: FlowCollector<ProductState>) {
        collector.emit(ProductState.InputErrorCleared)
    }
}
