/*
 * Sends a product-flow failure to the view model's error reporter, then emits it downstream as an
 * ErrorResource, so collectors get the failure as a value.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector
import productdata.CartItemVariant
import utils.Resource

class ProductItemFlowError(private val viewModel: ProductViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        viewModel.errorReporter.report(cause)
        collector.emit(Resource.ErrorResource<CartItemVariant>(cause))
    }
}
