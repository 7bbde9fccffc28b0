/*
 * Handles a failure in the products flow by reporting it and then emitting a
 * ProductsLoadedWithError event with an empty item list.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.FlowCollector

class ProductsFlowErrorHandler(
    private val viewModel: ProductsViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<ProductsEvent>,
        cause: Throwable
    ) {
        // Recording happens before the emit, so the cause is reported even if the downstream emit
        // then fails.
        viewModel.errorReporter().record(cause)
        collector.emit(ProductsEvent.ProductsLoadedWithError(emptyList(), cause))
    }
}
