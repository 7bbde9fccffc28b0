/*
 * Emits exactly one Unit into the given collector on each call, with no other effect.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.FlowCollector

internal class ProductsFlowStart {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
    }
}
